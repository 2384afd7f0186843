/*
 * Models each kind of deep link as a subclass of a sealed class, so a when expression over it must
 * cover every case; each case keeps the source Uri, which may be null, plus the identifiers that
 * kind needs.
 */
package com.caltedor.android.model.deeplink

import android.net.Uri

import app.session.AppDataCache

import java.util.Date

sealed class DeepLinkType(open val data: Uri?) {
    /**
     * AppStart and Unknown are plain classes rather than data classes, so two instances compare by
     * identity, not by value.
     */
    class AppStart(data: Uri?) : DeepLinkType(data)

    data class Login(
            override val data: Uri?,
            val userID: String,
    ) : DeepLinkType(data)

    data class InstallApp(
            override val data: Uri?,
            val templateRefID: String,
            val isSignUp: Boolean,
    ) : DeepLinkType(data)

    data class RecordDetails(
            override val data: Uri?,
            val appIdentification: AppDataCache.AppIdentification,
            val formID: String,
            val recordID: String
    ) : DeepLinkType(data)

    data class ScheduleDetails(
            override val data: Uri?,
            val appIdentification: AppDataCache.AppIdentification,
            val userID: String,
            val scheduleID: String,
            val scheduleTime: Date
    ) : DeepLinkType(data)

    class Unknown(override val data: Uri?) : DeepLinkType(data)
}
