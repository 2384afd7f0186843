package app.biometric

import android.util.Base64
import com.caltedor.android.model.BiometricRequestV1
import com.caltedor.android.model.MatchingInfo
import com.caltedor.android.model.MatchingUrl.Companion.getVersion
import com.caltedor.android.model.MatchingVersion
import com.caltedor.android.model.cloudabis.MatchingData
import com.caltedor.datamodel.FingerData
import com.caltedor.datamodel.FingerDataTypes
import java.io.File

/** The matching API version that the matching URL names (v1, v12 or unknown). */
val MatchingInfo.version: MatchingVersion
    get() = matchingUrl.getVersion()

/** The JSON body of the v12 token request: the customer key and the app's key and secret. */
fun MatchingInfo.toTokenParams(): HashMap<String, String> = hashMapOf(
    "ClientKey" to clientKey,
    "ClientAPIKey" to appKey,
    "ClientSecret" to (appSecretKey ?: "")
)

/**
 * The v1 request for the captured samples: fingers are sent as their templates (or image bytes),
 * faces as their base64 images, each under its position in the biometric XML.
 */
fun MatchingInfo.toBiometricRequestV1(matchingData: MatchingData<*>): BiometricRequestV1 {
    val engine: String
    val format: String
    val samples = StringBuilder()
    when (matchingData) {
        is MatchingData.Finger -> {
            engine = "Fingerprint"
            format = matchingData.data.firstOrNull()?.dataType?.name ?: FingerDataTypes.ISO.name
            matchingData.data.forEach {
                samples.append("<Finger Position=\"${it.identifier}\">${fingerSample(it)}</Finger>")
            }
        }
        is MatchingData.Face -> {
            engine = "Face"
            format = matchingData.data.firstOrNull()?.format ?: "JPEG"
            matchingData.data.forEachIndexed { index, face ->
                samples.append("<Face Position=\"${index + 1}\">${face.base64String}</Face>")
            }
        }
    }
    return BiometricRequestV1(
        CustomerKey = clientKey,
        EngineName = engine,
        RegistrationID = matchingData.registrationID,
        Format = format,
        BiometricXml = "<Biometrics>$samples</Biometrics>"
    )
}

/** A finger's ISO template when it has one, otherwise its image file in base64. */
internal fun fingerSample(finger: FingerData): String =
    finger.isoTemplate ?: finger.filePath?.let { Base64.encodeToString(File(it).readBytes(), Base64.NO_WRAP) }.orEmpty()
