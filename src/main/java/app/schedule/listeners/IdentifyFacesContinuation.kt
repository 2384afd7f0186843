/*
 * Runs a face search through faceIdentify and posts the whole response to deltaResultLiveData for
 * observers to read.
 */
package app.schedule.listeners

import app.face.FaceIdentify
import com.caltedor.android.model.FaceData
import com.caltedor.android.model.Records

internal suspend fun ScheduleSettingsViewModel.identifyFaces(faces: ArrayList<FaceData>) {
    val uiSchema = uiSchemaLiveData.value
    // The app id sent is the schema's ownerAppId when it is non-empty; a null schema or an empty
    // ownerAppId falls back to appId.
    val searchResponse = faceIdentify.execute(
        FaceIdentify.SearchFaceParam(
            faces, userId, if (uiSchema?.ownerAppId.isNullOrEmpty()) appId else uiSchema?.ownerAppId ?: appId
        )
    )
    val biometricId =
        (searchResponse.result as Records?)?.items?.firstOrNull()?.get("BiometricId") as String?
    deltaResultLiveData.postValue(searchResponse)
}
