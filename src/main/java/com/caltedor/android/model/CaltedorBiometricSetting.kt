/*
 * Holds one set of biometric capture and matching settings, keyed by Id. Each side has a nullable
 * key, a secret key, a customer key and two URL variants. An instance can be filled field by
 * field, copied from an App, or duplicated from another instance. Both secondary constructors pass
 * Id to the primary one and then assign every other field.
 */
package com.caltedor.android.model

class CaltedorBiometricSetting(val Id:String) {
    var AppId: String? = null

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

    var BiometricModuleName: String? = null

    var SpoofDetectionEnabled: Boolean = false


    /**
     * The defaults of 5 here and false for SpoofDetectionEnabled hold only for instances built
     * with the primary constructor, because both secondary constructors overwrite them.
     */
    var SpoofDetectionTimeout: Int = 5
    /**
     * A null biometricSettingId on the App becomes an empty Id, because the primary constructor
     * needs a non-null String.
     */
    constructor(app: App):this(app.biometricSettingId?:""){
        AppId = app.id
        CaptureAppKey = app.CaptureAppKey
        CaptureAppSecretKey = app.CaptureAppSecretKey
        CaptureCustomerKey = app.CaptureCustomerKey
        CaptureApiURL = app.CaptureApiURL
        CaptureApiURLWithIP = app.CaptureApiURLWithIP

        MatchingAppKey = app.MatchingAppKey
        MatchingAppSecretKey = app.MatchingAppSecretKey
        MatchingCustomerKey = app.MatchingCustomerKey
        MatchingApiURL = app.MatchingApiURL
        MatchingApiURLWithIP = app.MatchingApiURLWithIP

        BiometricModuleName = app.biometricModuleName
        SpoofDetectionEnabled = app.spoofDetectionEnabled
        SpoofDetectionTimeout = app.spoofDetectionTimeout
    }

    /**
     * This is a field-by-field copy. Every field is a String, Boolean or Int, so reassigning a
     * field on one instance later does not show in the other.
     */
    constructor(setting: CaltedorBiometricSetting):this(setting.Id){
        AppId = setting.AppId
        CaptureAppKey = setting.CaptureAppKey
        CaptureAppSecretKey = setting.CaptureAppSecretKey
        CaptureCustomerKey = setting.CaptureCustomerKey
        CaptureApiURL = setting.CaptureApiURL
        CaptureApiURLWithIP = setting.CaptureApiURLWithIP

        MatchingAppKey = setting.MatchingAppKey
        MatchingAppSecretKey = setting.MatchingAppSecretKey
        MatchingCustomerKey = setting.MatchingCustomerKey
        MatchingApiURL = setting.MatchingApiURL
        MatchingApiURLWithIP = setting.MatchingApiURLWithIP

        BiometricModuleName = setting.BiometricModuleName
        SpoofDetectionEnabled = setting.SpoofDetectionEnabled
        SpoofDetectionTimeout = setting.SpoofDetectionTimeout
    }
}
