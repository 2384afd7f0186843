/*
 * Gets a link from an Intent through Firebase Dynamic Links and maps it to a DeepLinkType. A
 * non-blank action query parameter picks the parser. Without one, the URI path chooses between
 * install, record details and a plain app start. Most malformed links fall back to AppStart. A
 * null URI, an unknown action or a non-numeric client segment in a details path throws instead,
 * and the base class turns that into an ErrorResult.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import app.form.FieldUtils
import app.session.AppDataCache.AppIdentification
import app.workflow.DateTimeUtils
import app.workflow.Logger
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.deeplink.DeepLinkType
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.tasks.await

class DynamicLinkManager : DeepLinkManagerBase() {
    companion object {
        private const val TAG = "DynamicLinkManager"
    }

    init {
        Logger.debug(TAG, "DynamicLinkManager created")
    }

    override suspend fun fetchUri(intent: Intent): Uri? {
        // await suspends until the Firebase task finishes; a failed task throws here, and the base
        // class rewraps the failure as NotFoundException.
        val pendingDynamicLinkData = FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent).await()

        return pendingDynamicLinkData.link
    }

    @Throws(NotFoundException::class)
    override fun parseDeepLink(uri: Uri?): DeepLinkType {
        if (uri == null) throw NotFoundException("uri not found")

        val action = uri.getQueryParameter("action")
        // A present but blank action counts as absent and falls through to path matching.
        return if (!action.isNullOrBlank()) {
            when (action) {
                "install-app" -> {
                    buildInstallAppLink(uri)
                }
                "schedule-take-action" -> {
                    try {
                        // Each !! throws on a missing parameter, and toLong throws on a
                        // non-numeric clientId; the catch below maps both to AppStart.
                        val scheduleId = uri.getQueryParameter("scheduleId")!!
                        val triggerDateTime = uri.getQueryParameter("triggerDateTime")!!
                        val clientId = uri.getQueryParameter("clientId")!!.toLong()
                        val appId = uri.getQueryParameter("appId")!!
                        val appIdentification = AppIdentification(clientId, appId)
                        val userId = uri.getQueryParameter("userId")!!

                        // The trigger time is parsed as ISO GMT and then converted by
                        // FieldUtils.toGmtTime; a null parse result skips the conversion and leads
                        // to AppStart.
                        val stateDateAndTime = DateTimeUtils.parseDate(triggerDateTime, isoGmt = true)
                            ?.let { FieldUtils.toGmtTime(it) }

                        if (scheduleId.isNotBlank() && stateDateAndTime != null) {
                            DeepLinkType.ScheduleDetails(uri, appIdentification, userId, scheduleId, stateDateAndTime)
                        } else {
                            DeepLinkType.AppStart(uri)
                        }
                    } catch (ex: Exception) {
                        Logger.error(TAG, "getScheduleDetails : $uri, ex : $ex")
                        DeepLinkType.AppStart(uri)
                    }
                }
                "record-details" -> buildRouteLink(DeepLinkTarget.RecordTarget(uri))
                else -> throw NotFoundException("uri not found")
            }
        } else {
            // A login path that carries templaterefid is handled as an install link; without it,
            // the link only starts the app.
            if (uri.path == "/login") {
                if (uri.queryParameterNames.contains("templaterefid")) {
                    buildInstallAppLink(uri)
                } else {
                    DeepLinkType.AppStart(uri)
                }
            } else if (uri.path?.split("/")?.let { it.size == 7 && it[2] == "_" && it[4] == "_" } == true) {
                buildRouteLink(DeepLinkTarget.DetailsTarget(uri))
            } else {
                DeepLinkType.AppStart(uri)
            }
        }
    }

    private fun buildInstallAppLink(uri: Uri): DeepLinkType {
        return try {
            // parseBoolean gives true only for "true" in any letter case, so any other issignup
            // value means false.
            val isSignUp = if (uri.queryParameterNames.contains("issignup")) {
                java.lang.Boolean.parseBoolean(uri.getQueryParameter("issignup"))
            } else false

            // A missing templaterefid throws here, and the catch falls back to AppStart.
            val templateRefId = uri.getQueryParameter("templaterefid")!!
            DeepLinkType.InstallApp(uri, templateRefId, isSignUp)
        } catch (ex: Exception) {
            Logger.error(TAG, "getInstallApp : $uri, ex : $ex")
            DeepLinkType.AppStart(uri)
        }
    }

    private fun buildRouteLink(target: DeepLinkTarget): DeepLinkType {
        val uri = target.uri
        return when(target) {
            is DeepLinkTarget.RecordTarget -> {
                try {
                    // Missing query parameters or a non-numeric clientId throw and are caught
                    // below, giving AppStart.
                    val clientId = uri.getQueryParameter("clientId")!!.toLong()
                    val appId = uri.getQueryParameter("appId")!!
                    val appIdentification = AppIdentification(clientId, appId)
                    val tableId = uri.getQueryParameter("recordTypeId")!!
                    val recordId = uri.getQueryParameter("recordId")!!
                    DeepLinkType.RecordDetails(uri, appIdentification, tableId, recordId)
                } catch (ex: Exception) {
                    Logger.error(TAG, "getRecordDetails : $uri, ex : $ex")
                    DeepLinkType.AppStart(uri)
                }
            }

            is DeepLinkTarget.DetailsTarget -> {
                // Expected path segments: "", clientId, _, appId, _, recordTypeId, recordId
                val pathSegments = uri.path!!.split("/")
                if (pathSegments.size == 7) {
                    // With the example path this gives client 12, app "app1", record type "rt" and
                    // record "rec". toLong sits outside any try here, so a non-numeric client
                    // segment propagates to resolveFromIntent and becomes an ErrorResult.
                    val appIdentification = AppIdentification(pathSegments[1].toLong(), pathSegments[3])
                    DeepLinkType.RecordDetails(uri, appIdentification, pathSegments[5], pathSegments[6])
                } else {
                    DeepLinkType.AppStart(uri)
                }
            }
        }
    }
}
