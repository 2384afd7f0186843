/*
 * Base intent service that calls ActivityWindowHelper.attachTo on itself once the platform
 * onCreate finishes.
 */
package com.caltedor.android.base

import android.app.IntentService
import app.util.ActivityWindowHelper

abstract class BaseIntentService protected constructor() : IntentService(null) {

    override fun onCreate() {
        super.onCreate()
        ActivityWindowHelper.attachTo(this)
    }
}
