/*
 * Defines constant action names used with deep links.
 */
package com.caltedor.android.model.deeplink

object Actions {
    const val RECORD_DETAILS = "record-details"
    const val SHOW_SCHEDULE = "schedule-take-action"

    const val INSTALL_APP = "install-app"
}
