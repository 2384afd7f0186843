package app.repository

import com.caltedor.android.model.CaltedorBiometricSetting

class UpdateBiometricSettingsTask(
    private val repository: MainRepository,
    private val appKey: String,
    private val setting: CaltedorBiometricSetting
) {

    /**
     * Returns true only when the update changed at least one row; an unknown app key gives 0 rows
     * and so false.
     */
    suspend fun execute(): Boolean {

        // Every biometric field is written in one update keyed by the app key, replacing stored
        // values with those in the setting.
        val result = repository.dao.updateAppBiometricSettings(
            appKey,
            setting.id,
            setting.captureAppKey,
            setting.captureAppSecretKey,
            setting.captureCustomerKey,
            setting.captureApiURL,
            setting.captureApiURLWithIP,
            setting.matchingAppKey,
            setting.matchingAppSecretKey,
            setting.matchingCustomerKey,
            setting.matchingApiURL,
            setting.matchingApiURLWithIP,
            setting.biometricModuleName,
            setting.spoofDetectionEnabled,
            setting.spoofDetectionTimeout
        )

        if(result > 0) {
            return true
        }
        return false
    }
}
