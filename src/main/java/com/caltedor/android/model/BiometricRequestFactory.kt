package com.caltedor.android.model

import app.biometric.fingerSample
import com.caltedor.android.model.cloudabis.MatchingData

/**
 * The v12 request for the captured samples: finger images by finger position, face images by
 * their order, under the "Fingerprint" or "Face" key.
 */
fun MatchingInfo.createBiometricRequest(data: MatchingData<*>): BiometricRequest {
    val images = HashMap<String, ArrayList<BiometricRowData>>()
    when (data) {
        is MatchingData.Finger ->
            images["Fingerprint"] = data.data.mapTo(ArrayList()) { BiometricRowData(it.identifier, fingerSample(it)) }
        is MatchingData.Face ->
            images["Face"] = data.data.mapIndexedTo(ArrayList()) { index, face -> BiometricRowData(index + 1, face.base64String) }
    }
    return BiometricRequest(clientKey, data.registrationID, images)
}
