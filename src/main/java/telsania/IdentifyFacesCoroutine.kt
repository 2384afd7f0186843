/*
 * Resolves the type id and app id from the current entity arguments, runs face identification with
 * them, and posts the response. A null entity argument throws at the !! checks.
 */
package telsania

import app.face.FaceIdentify
import matching.AppMatchingUtil
import com.caltedor.android.model.FaceData
import com.caltedor.android.model.Records

suspend fun TelsaNiaViewModel.identifyFaces(faces: ArrayList<FaceData>) {

    val appSchema = currentEntityArgs.value?.let { AppMatchingUtil.getUiSchema(it) }
    val typeId = currentEntityArgs.value?.let { AppMatchingUtil.getClientId(it) }!!
    // The schema's owner app id is used when it is non-empty; otherwise the id is taken from the
    // entity arguments.
    val appId = if (appSchema?.ownerAppId.isNullOrEmpty()) {
        currentEntityArgs.value?.let { AppMatchingUtil.extractStringId(it) }!!
    } else {
        appSchema?.ownerAppId ?: currentEntityArgs.value?.let { AppMatchingUtil.extractStringId(it) }!!
    }

    val response = faceIdentify.execute(FaceIdentify.SearchFaceParam(faces, typeId, appId))
    val biometricId = (response.result as Records?)?.items?.get(0)?.get("BiometricId") as String?
    faceIdentifyResponse.postValue(response)
}
