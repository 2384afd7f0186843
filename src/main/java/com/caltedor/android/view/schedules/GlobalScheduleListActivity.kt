/*
 * Hosts the schedule list for one app and keeps the chosen schedule filter in two per-app
 * preferences: an integer filter type and a JSON list of users, roles or schemas. onCreate reads
 * ClientId and AppId from the intent, puts a ScheduleListFragment in the container under the tag
 * "ScheduleListFragment", wires the filter and back buttons, and shows the enableFilter marker
 * unless the saved type is 1. As FilterScheduleDialogFragment.ScheduleListener it rebuilds the
 * filter from those preferences in getSelectedSchedule and writes them back in onScheduleChanged,
 * which then asks the fragment to search its calendar's current date range again. appId must be
 * set in onCreate before either callback builds the preference keys.
 */
package com.caltedor.android.view.schedules

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.custom.customviews.CustomCalendarView
import com.caltedor.android.model.FilterRoleData
import com.caltedor.android.model.FilterSchedule
import com.caltedor.android.model.FilterSchemaData
import com.caltedor.android.model.FilterUserData
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.getScheduleFilterDataPreferenceByAppId
import com.caltedor.android.model.getScheduleFilterTypePreferenceByAppId
import com.caltedor.android.view.schedules.fragmnet.ScheduleListFragment
import app.base.toJson
import com.google.gson.reflect.TypeToken
import app.schedule.listeners.GlobalScheduleClickListener
import app.schedule.listeners.ScheduleFilterFactory
import app.fielddesc.dialog.FilterScheduleDialogFragment
import app.workflow.GsonConfig

class GlobalScheduleListActivity : ThemeActivity(),
    FilterScheduleDialogFragment.ScheduleListener {
    @JvmField var clientId: Long = 0
    /**
     * Keys both filter preferences; lateinit, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appId: String

    /**
     * These TypeToken subclasses keep the generic element type so Gson can turn the stored JSON
     * into a typed ArrayList rather than a list of maps.
     */
    class UserDataListType : TypeToken<ArrayList<FilterUserData>>()
    class RoleDataListType : TypeToken<ArrayList<FilterRoleData>>()
    class SchemaDataListType : TypeToken<ArrayList<FilterSchemaData>>()


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getMode(): Int {
        return ThemeCollection.ThemeData.MODE_VIEW
    }

    /**
     * Turns the saved type code back into a selected FilterSchedule. For types 3 to 5 it also
     * decodes the saved list. For example, type 4 with a saved "[]" gives an empty list, so the
     * result is the all-schedules filter rather than an empty role filter.
     */
    override fun getSelectedSchedule(): FilterSchedule {
        // Filter types: 1 all, 2 my schedule, 3 users, 4 roles, 5 schemas
        val filterType = prefManager.getInt(
            getScheduleFilterTypePreferenceByAppId(appId),
            1
        )
        // Every branch below assigns this, so the value returned is never left unset.
        var getSelectedFilter: FilterSchedule?

        when {
            filterType == 1 -> {
                getSelectedFilter = ScheduleFilterFactory.createAllScheduleFilter(true)
            }
            filterType == 2 -> {
                getSelectedFilter = FilterSchedule.MyScheduleFilter()
                getSelectedFilter.isSelected = true
            }
            filterType == 3 -> {
                val json = prefManager.getString(
                    getScheduleFilterDataPreferenceByAppId(appId)
                )
                val listData =
                    GsonConfig.getGson(989, false).fromJson<ArrayList<FilterUserData>>(json, UserDataListType().type)
                // A null result (nothing saved or JSON null) or an empty list falls back to all
                // schedules. This branch and the two below share the rule.
                if (listData != null && listData.isNotEmpty()) {
                    getSelectedFilter = FilterSchedule.UserScheduleFilter(listData)
                    getSelectedFilter.isSelected = true
                } else {
                    getSelectedFilter = ScheduleFilterFactory.createAllScheduleFilter(true)
                }
            }

            filterType == 4 -> {
                val json = prefManager.getString(
                    getScheduleFilterDataPreferenceByAppId(appId)
                )
                val listData =
                    GsonConfig.getGson(989, false).fromJson<ArrayList<FilterRoleData>>(json, RoleDataListType().type)
                if (listData != null && listData.isNotEmpty()) {
                    getSelectedFilter = FilterSchedule.RoleScheduleFilter(listData)
                    getSelectedFilter.isSelected = true
                } else {
                    getSelectedFilter = ScheduleFilterFactory.createAllScheduleFilter(true)
                }
            }

            filterType == 5 -> {
                val json = prefManager.getString(
                    getScheduleFilterDataPreferenceByAppId(appId)
                )
                val listData =
                    GsonConfig.getGson(989, false).fromJson<ArrayList<FilterSchemaData>>(json, SchemaDataListType().type)
                if (listData != null && listData.isNotEmpty()) {
                    getSelectedFilter = FilterSchedule.SchemaScheduleFilter(listData)
                    getSelectedFilter.isSelected = true
                } else {
                    getSelectedFilter = ScheduleFilterFactory.createAllScheduleFilter(true)
                }
            }

            else -> {
                getSelectedFilter = ScheduleFilterFactory.createAllScheduleFilter(true)
            }
        }
        return getSelectedFilter
    }

    /**
     * The mirror of getSelectedSchedule: each filter subclass is mapped to the type code that
     * method decodes. Types 1 and 2 leave the data preference untouched, which is harmless because
     * those types never read it.
     */
    override fun onScheduleChanged(schedule: FilterSchedule) {
        // Captured here for the enableFilter visibility at the end of the method.
        val isSelectedAllSchedule = schedule is FilterSchedule.AllScheduleFilter
        if (schedule is FilterSchedule.AllScheduleFilter) {
            prefManager.putInt2(
                getScheduleFilterTypePreferenceByAppId(appId),
                1
            )
        } else if (schedule is FilterSchedule.MyScheduleFilter) {
            prefManager.putInt2(
                getScheduleFilterTypePreferenceByAppId(appId),
                2
            )
        } else if (schedule is FilterSchedule.UserScheduleFilter) {
            prefManager.putInt2(
                getScheduleFilterTypePreferenceByAppId(appId),
                3
            )
            prefManager.putString2(
                getScheduleFilterDataPreferenceByAppId(appId),
                schedule.userDataList.toJson()
            )
        } else if (schedule is FilterSchedule.RoleScheduleFilter) {
            prefManager.putInt2(
                getScheduleFilterTypePreferenceByAppId(appId),
                4
            )
            prefManager.putString2(
                getScheduleFilterDataPreferenceByAppId(appId),
                schedule.roleDataList.toJson()
            )
        } else if (schedule is FilterSchedule.SchemaScheduleFilter) {
            prefManager.putInt2(
                getScheduleFilterTypePreferenceByAppId(appId),
                5
            )
            prefManager.putString2(
                getScheduleFilterDataPreferenceByAppId(appId),
                schedule.schemaDataList.toJson()
            )
        } else {
            prefManager.putInt2(
                getScheduleFilterTypePreferenceByAppId(appId),
                1
            )
        }

        // Found by the tag given in onCreate. If no matching ScheduleListFragment is attached,
        // nothing is refreshed, but the preferences are already saved.
        val fragment = supportFragmentManager.findFragmentByTag("ScheduleListFragment")
        if (fragment is ScheduleListFragment) {
            // Reruns the search over the calendar's current start and end dates, so the list
            // reflects the new filter without changing the visible range.
            fragment.viewModel.searchSchedulesByDateRange(
                fragment.view?.findViewById<CustomCalendarView>(R.id.calendarView)!!.startDate,
                fragment.view?.findViewById<CustomCalendarView>(R.id.calendarView)!!.endDate
            )
        }
        // The marker is hidden only for the all-schedules filter.
        findViewById<View>(R.id.enableFilter).visibility =
            if (isSelectedAllSchedule) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.global_schedule_list_layout)
        clientId = intent.getLongExtra("ClientId", DEFAULT_VALUE.toLong())
        // A missing AppId becomes an empty string, so the preference keys can still be built.
        appId = intent.getStringExtra("AppId") ?: ""

        // Create the ScheduleListFragment instance
        val scheduleListFragment = ScheduleListFragment.newInstance(clientId, appId, null)

        // Put the ScheduleListFragment into the container
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, scheduleListFragment, "ScheduleListFragment").commit()

        // Set click listener on the filter FrameLayout
        val filter = findViewById<FrameLayout>(R.id.filter)
        filter.setOnClickListener(GlobalScheduleClickListener(this, 0))

        findViewById<ImageView>(R.id.btnback).setOnClickListener(
            GlobalScheduleClickListener(
                this, 1
            )
        )

        // Defaults to 1 when nothing is saved, so on a first launch the marker stays hidden.
        val filterType = prefManager.getInt(
            getScheduleFilterTypePreferenceByAppId(appId),
            1
        )
        findViewById<View>(R.id.enableFilter).visibility =
            if (filterType == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }
}
