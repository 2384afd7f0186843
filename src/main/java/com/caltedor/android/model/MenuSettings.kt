/*
 * Holds menu settings that Gson maps to and from JSON through the SerializedName keys, plus a
 * static copy helper. Only clientId and appId come through the constructor; the rest start at
 * defaults and are set afterwards.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

class MenuSettings(
    @SerializedName("ClientId") val clientId: Long,
    @SerializedName("AppId") val appId: String
) {
    @SerializedName("IsGlobalSearch")
    var isGlobalSearch: Boolean = false

    @SerializedName("MobileLayout")
    var mobileLayout: Int = 0

    @SerializedName("MobileLayoutThemeColor")
    var mobileLayoutThemeColor: Int = 4

    @SerializedName("isLayoutEdit")
    var isLayoutEdit: Boolean = false

    @SerializedName("DashboardEnabled")
    var dashboardEnabled: Boolean = false

    /**
     * The JSON key ScheduleEnabled, not the property name, decides how this field is read and
     * written.
     */
    @SerializedName("ScheduleEnabled")
    var scheduledEnabled: Boolean = false

    /**
     * Has no SerializedName, so Gson uses the field name _id as its key.
     */
    var _id: Int = 0

    companion object {
        /**
         * Null input gives null; otherwise every one of the nine values is set on a new instance.
         */
        fun copy(menuSettings: MenuSettings?): MenuSettings? {
            return menuSettings?.let {
                val menuSettingsCopy = MenuSettings(it.clientId, it.appId)
                menuSettingsCopy.isGlobalSearch = menuSettings.isGlobalSearch
                menuSettingsCopy.mobileLayout = menuSettings.mobileLayout
                menuSettingsCopy.mobileLayoutThemeColor = menuSettings.mobileLayoutThemeColor
                menuSettingsCopy.isLayoutEdit = menuSettings.isLayoutEdit
                menuSettingsCopy.dashboardEnabled = menuSettings.dashboardEnabled
                menuSettingsCopy.scheduledEnabled = menuSettings.scheduledEnabled
                menuSettingsCopy._id = menuSettings._id
                menuSettingsCopy
            }
        }
    }
}
