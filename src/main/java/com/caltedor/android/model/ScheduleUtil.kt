/*
 * Integer codes for schedule filter kinds, plus builders of preference key names that keep each
 * app id's filter settings apart.
 */
package com.caltedor.android.model

const val ALL_SCHEDULE_FILTER = 1
const val MY_SCHEDULE_FILTER = 2
const val USER_SCHEDULE_FILTER = 3
const val ROLE_SCHEDULE_FILTER = 4
const val SCHEMA_SCHEDULE_FILTER = 5

fun getScheduleFilterTypePreferenceByAppId(appId: String) = "ScheduleFilterType_$appId"

fun getScheduleFilterDataPreferenceByAppId(appId: String) = "ScheduleFilterData_$appId"
