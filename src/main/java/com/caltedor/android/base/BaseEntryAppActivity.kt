package com.caltedor.android.base

import android.os.Bundle
import app.session.DataUpdate
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Entry activity that runs dataUpdateManager.init() before anything else in the subclass
 * onCreate.
 */
open class BaseEntryAppActivity : BaseAppActivity() {

    @Inject
    lateinit var dataUpdateManager: DataUpdate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks the main thread until the update finishes.
        runBlocking {
            dataUpdateManager.init()
        }
    }
}
