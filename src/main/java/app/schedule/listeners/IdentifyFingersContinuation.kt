/*
 * Runs a fingerprint search through fingerPrintIdentify and posts the whole response to
 * searchResultLiveData for observers.
 */
package app.schedule.listeners

import fingerprint.FingerPrintIdentifier
import com.caltedor.android.model.Records
import com.caltedor.datamodel.FingerData

internal suspend fun ScheduleSettingsViewModel.identifyFingers(fingers: ArrayList<FingerData>) {
    val uiSchema = uiSchemaLiveData.value
    // The app id sent is the schema's ownerAppId when it is non-empty, so a null schema or an
    // empty ownerAppId falls back to appId.
    val searchResponse = fingerPrintIdentify.execute(
        FingerPrintIdentifier.SearchFingerParam(
            fingers, userId, if (uiSchema?.ownerAppId.isNullOrEmpty()) appId else uiSchema?.ownerAppId ?: appId
        )
    )
    val biometricId =
        (searchResponse.result as Records?)?.items?.firstOrNull()?.get("BiometricId") as String?
    searchResultLiveData.postValue(searchResponse)
}
