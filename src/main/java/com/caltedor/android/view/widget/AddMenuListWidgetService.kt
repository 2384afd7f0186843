/*
 * Serves the widget list's rows by passing each binding intent and the injected repository to
 * AddMenuRemoteViewsFactory.
 */
package com.caltedor.android.view.widget

import android.content.Intent
import android.widget.RemoteViewsService
import app.repository.MainRepository
import app.widget.addmenu.AddMenuRemoteViewsFactory
import app.util.ActivityWindowHelper
import javax.inject.Inject

class AddMenuListWidgetService : RemoteViewsService()  {

    @Inject
    lateinit var mainRepo: MainRepository

    override fun onCreate() {
        super.onCreate()
        ActivityWindowHelper.initialize(this)
    }

    /**
     * mainRepo is lateinit, so this throws if it has not been set by now.
     */
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return AddMenuRemoteViewsFactory(
            applicationContext, intent
        , mainRepo
        )
    }
}
