/*
 * Groups notifications with a status that defaults to 4 when omitted.
 */
package com.caltedor.android.model

data class ParamSyncDeleteNotifications(
    val notifications: List<NotificationModel>,
    val status: Int = 4
)
