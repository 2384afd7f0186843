// Stand-in for Firebase Remote Config's config cache: holds one config container in memory.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigCache {
    @Volatile
    var container: b_2? = null

    /** Stores [container] and completes with it. */
    fun c(container: b_2): Task<b_2> {
        this.container = container
        return Tasks.forResult(container)
    }
}
