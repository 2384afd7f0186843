/*
 * Writes every field of one biometric setting into the stored settings of the app identified by
 * appKey, using the main repository's DAO. It reports whether the update touched anything.
 */
package app.repository

import com.caltedor.android.model.CaltedorBiometricSetting

class UpdateBiometricSettingsTask(
    private val repository: MainRepository,
    private val appKey: String,
    private val setting: CaltedorBiometricSetting
) {

    suspend fun execute(): Boolean {

        val result = repository.dao.updateAppBiometricSettings(
            appKey,
            setting.Id,
            setting.CaptureAppKey,
            setting.CaptureAppSecretKey,
            setting.CaptureCustomerKey,
            setting.CaptureApiURL,
            setting.CaptureApiURLWithIP,
            setting.MatchingAppKey,
            setting.MatchingAppSecretKey,
            setting.MatchingCustomerKey,
            setting.MatchingApiURL,
            setting.MatchingApiURLWithIP,
            setting.BiometricModuleName,
            setting.SpoofDetectionEnabled,
            setting.SpoofDetectionTimeout
        )

        // Any positive DAO result, such as 1, gives true. A result of 0, for example when no row
        // matches appKey, gives false.
        if(result > 0) {
            return true
        }
        return false
    }
}
