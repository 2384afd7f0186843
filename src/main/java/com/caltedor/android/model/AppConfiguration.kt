/*
 * Holds the configuration of one app for one client: its workflows, dashboard, language and
 * network-check settings, plus a local record id and the time of the last update.
 */
package com.caltedor.android.model

import com.caltedor.android.model.workflow.Workflow
import java.util.Date

open class AppConfiguration(
        val clientId: Long,
        val appId: String,
) {
    var workFlows: ArrayList<Workflow>? = null

    /**
     * Starts at 0.
     */
    var _id = 0

    // Date on which record is updated
    var updateDate = Date(System.currentTimeMillis())
    var networkCheckRequired = false
    var dashboardId: String? = null
    var currentLanguageId: String? = null
    var dashboardEnabled = false
}
