/*
 * Base JobDispatcher job service that likewise attaches ActivityWindowHelper after onCreate.
 */
package com.caltedor.android.base

import app.util.ActivityWindowHelper
import com.firebase.jobdispatcher.JobService

abstract class BaseService : JobService() {

    override fun onCreate() {
        super.onCreate()
        ActivityWindowHelper.attachTo(this)
    }
}
