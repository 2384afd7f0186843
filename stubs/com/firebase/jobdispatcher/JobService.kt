// Stand-in for Firebase JobDispatcher's JobService (firebase-jobdispatcher can't be had): a plain
// Service that jobs would be dispatched to.
package com.firebase.jobdispatcher

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class JobService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
