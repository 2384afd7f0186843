/*
 * Collects constant string names for stored settings. Constants prefixed SP_ name a settings
 * store, and constants prefixed KEY_ name entries. Because these are const vals, their values are
 * inlined where they are used. Changing a value therefore changes the name looked up, and anything
 * saved under the old string is no longer found.
 */
package com.caltedor.android.model

object AppPreferences {
    const val SP_APP_SETTINGS = "SPAppSettings"
    const val KEY_LAST_LOADED_URL = "LastLoadedurl"
    const val KEY_API_TIME_OUT = "ApiTimeout"
    /**
     * The stored key string differs from the constant's name, so always refer to it through this
     * constant rather than retyping the string.
     */
    const val KEY_READY_MODE_TIME_OUT = "SelsaRioTimeout"
    const val KEY_SPOOF_TIME_OUT = "SpoofTimeout"
    const val KEY_DEVICE_TOKEN = "DeviceToken"
    const val KEY_BAR_CODE_CAM_FACING = "KeyBarcodeFacing"
    const val KEY_LAST_NOTIFICATION_DATE = "LastNotificationDate"
    const val KEY_NOTIFICATION_IDS = "NotificationID"

    /**
     * A separate store name from SP_APP_SETTINGS, so these keys are kept apart from the app
     * settings.
     */
    const val SP_PERMISSION_CHECK = "Permission_Check"

    const val KEY_DEVICE_SESSION_ID = "DeviceSessionID"
    const val KEY_LAST_LOGIN_TIME = "LastLoginTime"


    const val KEY_CONFIG_RELOAD = "ConfigReload"
    const val KEY_LAST_SCHEDULE_RETRIEVE_TIME = "LastScheduleRetrieveTime"
    const val KEY_LAST_SCHEDULE_EVENT_RETRIEVE_TIME = "LastScheduleEventRetrieveTime"

    const val KEY_SELECTED_URL_SETTINGS_ID = "selectedUrlSettingsID"
    const val KEY_IN_APP_UPDATE_NOTIFIED = "inAppUpdateNotified"
    const val KEY_IN_APP_UPDATE_NOTIFIED_APP_VERSION = "notifiedAppVersion"
    const val KEY_LAST_UPDATED_APP_VERSION = "lastUpdatedAppVersion"

    const val KEY_USER_ROUTING_DETAILS = "userRoutingDetails"

    const val SP_LOCATION_INFORMATION = "SpLocationInformation"


    /**
     * These location keys are lowercase snake_case strings, unlike the CamelCase keys above. Keep
     * them exactly as written.
     */
    const val KEY_LOCATION_IP_ADDRESS = "ip"
    const val KEY_LOCATION_COUNTRY_NAME = "country_name"
    const val KEY_LOCATION_COUNTRY_CODE = "country_code"
    const val KEY_LOCATION_REGION_NAME = "region_name"
    const val KEY_LOCATION_REGION_CODE = "region_code"
    const val KEY_LOCATION_LATITUDE = "latitude"
    const val KEY_LOCATION_LONGITUDE = "longitude"
    const val KEY_LOCATION_CITY = "city"
    const val KEY_LOCATION_ZIP_CODE = "zip_code"
    const val KEY_LOCATION_TIME_ZONE = "time_zone"


    // Saved settings
    const val SP_GLOBAL_SETTINGS = "SpGlobalSettings"
    const val KEY_SCHEDULE_FILTER_TYPE = "ScheduleFilterType"
    const val KEY_SCHEDULE_FILTER_DATA = "ScheduleFilterData"

    /**
     * The value ends with an underscore, and that underscore is part of the stored string.
     */
    const val KEY_SELECTED_FORM_VIEW = "SelectedFormView_"
    const val KEY_SELECTED_LANGUAGE = "SelectedLanguage"
}
