/*
 * Wraps static helpers of AppUtilsKt as extension and top-level functions, each passing its
 * receiver and arguments straight through, so callers can use either form with no logic added
 * here.
 */
package app.base

import android.content.Context
import android.net.Uri
import app.event.Result
import app.session.AppDataCache
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.BaseApiResponse
import com.caltedor.android.model.Client
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.Records
import com.caltedor.android.model.ScheduleActionData

// Kotlin call forms of the app.base helpers that AppUtilsKt holds as static methods.

fun BaseApiResponse.isResponseSuccessful(): Boolean = AppUtilsKt.isResponseSuccessful(this)

fun BaseApiResponse.toException(): Exception = AppUtilsKt.toException(this)

/**
 * The type parameter has no bound, so any value, null included, can be the receiver.
 */
fun <T> T.toJson(): String = AppUtilsKt.toJson(this)

fun Uri.cloudFileFromUri(context: Context): CloudFile = AppUtilsKt.cloudFileFromUri(this, context)

fun String.cloudFileFromUriString(context: Context): CloudFile = AppUtilsKt.cloudFileFromUriString(this, context)

/**
 * The JVM name avoids a clash with the Uri extension above, which compiles to the same JVM
 * signature.
 */
@JvmName("cloudFileOf")
fun cloudFileFromUri(uri: Uri, context: Context): CloudFile = AppUtilsKt.cloudFileFromUri(uri, context)

fun Result<Records>.normalizeRecords(): Result<ArrayList<PagingItem>> = AppUtilsKt.normalizeRecords(this)

fun Client.isClientSubscriptionActive(): Boolean = AppUtilsKt.isClientSubscriptionActive(this)

/**
 * Renamed on the JVM for the same reason: its signature matches the Client extension's.
 */
@JvmName("clientSubscriptionActive")
fun isClientSubscriptionActive(client: Client): Boolean = AppUtilsKt.isClientSubscriptionActive(client)

fun buildScheduleActionData(item: RecordViewItem, appIdentification: AppDataCache.AppIdentification): ScheduleActionData =
    AppUtilsKt.buildScheduleActionData(item, appIdentification)
