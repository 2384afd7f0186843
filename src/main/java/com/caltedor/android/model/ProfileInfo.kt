/*
 * Holds one profile's display and locale settings, keyed by a ProfileId that is fixed at
 * construction; the other fields stay mutable and start as null, or 0 for ClientID.
 */
package com.caltedor.android.model

class ProfileInfo(val ProfileId: String) {
    var ProfilePicData: String? = null
    var SkinName: String? = null
    var FilteringCondition: String? = null
    var LanguageID: String? = null
    var ClientID: Long = 0
    var CurrentSetting: String? = null
    var currentUtcOffset: String? = null
    var TimeZone: String? = null

    /**
     * Copies the ProfileId and all eight mutable fields, so reassigning a field on either object
     * later does not change the other.
     */
    constructor(profileInfo: ProfileInfo) : this(profileInfo.ProfileId) {
        ProfilePicData = profileInfo.ProfilePicData
        SkinName = profileInfo.SkinName
        FilteringCondition = profileInfo.FilteringCondition
        LanguageID = profileInfo.LanguageID
        ClientID = profileInfo.ClientID
        CurrentSetting = profileInfo.CurrentSetting
        currentUtcOffset = profileInfo.currentUtcOffset
        TimeZone = profileInfo.TimeZone
    }
}
