/*
 * Shows the schedule list without filter controls. It reads ClientId, AppId and an optional
 * ScheduleActionData parcel from the intent, passes them to ScheduleListFragment.newInstance, and
 * places the fragment in the container under the tag "ScheduleListFragment". The back button gets
 * a ClickDispatcher bound to this activity.
 */
package com.caltedor.android.view.schedules

import android.os.Bundle
import android.widget.ImageView
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.ScheduleActionData
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.view.schedules.fragmnet.ScheduleListFragment
import app.ui.controls.ClickDispatcher

class ScheduleListActivity : ThemeActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getMode(): Int {
        return ThemeCollection.ThemeData.MODE_VIEW
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.schedule_list_layout)

        // A missing ClientId becomes 0 and a missing AppId becomes an empty string.
        val clientId = intent.getLongExtra("ClientId", DEFAULT_VALUE.toLong())
        val appId = intent.getStringExtra("AppId") ?: ""
        // Null when the intent carries no parcel; the fragment then receives null.
        val scheduleActionData: ScheduleActionData? =
            intent.getParcelableExtra("ScheduleActionData")

        // Create the ScheduleListFragment instance
        val scheduleListFragment =
            ScheduleListFragment.newInstance(clientId, appId, scheduleActionData)

        // Put the ScheduleListFragment into the container
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, scheduleListFragment, "ScheduleListFragment").commit()

        findViewById<ImageView>(R.id.btnback).setOnClickListener(
            ClickDispatcher(
                this
            )
        )

    }
}
