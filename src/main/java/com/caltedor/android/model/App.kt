package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is a primary constructor property, so equals, hashCode and copy compare and carry the id
 * alone; two apps with the same id are equal whatever their keys or selection.
 */
data class App(@SerializedName("Id") val id: String) {
    @SerializedName("IsSelected") var isSelected = false
    var CaptureAppKey: String? = null
    var CaptureAppSecretKey: String? = null
    var CaptureCustomerKey: String? = null
    var CaptureApiURL: String? = null
    var CaptureApiURLWithIP: String? = null

    var MatchingAppKey: String? = null
    var MatchingAppSecretKey: String? = null
    var MatchingCustomerKey: String? = null
    var MatchingApiURL: String? = null
    var MatchingApiURLWithIP: String? = null

    var Tagline: String? = null

    @SerializedName("LogoUrl")
    var logoUrl: String? = null

    @SerializedName("Name")
    var name: String? = null
    var previousVersion: String? = null
    @SerializedName("CurrentVersion") var currentVersion: String? = null
    @SerializedName("RoleId") var roleId: String? = null

    // Biometric settings
    var biometricSettingId: String? = null
    var biometricModuleName: String? = null
    var spoofDetectionEnabled = false
    /**
     * Default used until copyBiometricSettings supplies a value.
     */
    var spoofDetectionTimeout: Int = 5

    @SerializedName("TemplateId")
    var templateId: String? = null

    /**
     * Overwrites every capture and matching field, including with nulls, so a setting without
     * matching keys clears ones already held here.
     */
    fun copyBiometricSettings(biometricSetting: CaltedorBiometricSetting) {
        biometricSettingId = biometricSetting.Id
        CaptureAppKey = biometricSetting.CaptureAppKey
        CaptureAppSecretKey = biometricSetting.CaptureAppSecretKey
        CaptureCustomerKey = biometricSetting.CaptureCustomerKey
        CaptureApiURL = biometricSetting.CaptureApiURL
        CaptureApiURLWithIP = biometricSetting.CaptureApiURLWithIP

        MatchingAppKey = biometricSetting.MatchingAppKey
        MatchingAppSecretKey = biometricSetting.MatchingAppSecretKey
        MatchingCustomerKey = biometricSetting.MatchingCustomerKey
        MatchingApiURL = biometricSetting.MatchingApiURL
        MatchingApiURLWithIP = biometricSetting.MatchingApiURLWithIP

        biometricModuleName = biometricSetting.BiometricModuleName
        spoofDetectionEnabled = biometricSetting.SpoofDetectionEnabled
        // Replaces the default of 5 with the setting's timeout.
        spoofDetectionTimeout = biometricSetting.SpoofDetectionTimeout
    }
}
