/*
 * Resolves the type id and app id from the current entity arguments, runs fingerprint
 * identification with them, and posts the response. A null entity argument throws at the !!
 * checks.
 */
package telsania

import matching.AppMatchingUtil
import com.caltedor.android.model.Records
import com.caltedor.datamodel.FingerData
import fingerprint.FingerPrintIdentifier

suspend fun TelsaNiaViewModel.identifyFingers(fingers: ArrayList<FingerData>) {

    val appSchema = currentEntityArgs.value?.let { AppMatchingUtil.getUiSchema(it) }
    val typeId = currentEntityArgs.value?.let { AppMatchingUtil.getClientId(it) }!!
    // The schema's owner app id wins when it is non-empty; a null or empty one falls back to the
    // id taken from the entity arguments.
    val appId = if (appSchema?.ownerAppId.isNullOrEmpty()) {
        currentEntityArgs.value?.let { AppMatchingUtil.extractStringId(it) }!!
    } else {
        appSchema?.ownerAppId ?: currentEntityArgs.value?.let { AppMatchingUtil.extractStringId(it) }!!
    }

    val response = fingerPrintIdentify.execute(FingerPrintIdentifier.SearchFingerParam(fingers, typeId, appId))
    val biometricId = (response.result as Records?)?.items?.get(0)?.get("BiometricId") as String?
    fingerprintIdentifyResponse.postValue(response)
}
