/*
 * Table and column name constants, one column per UrlSettingsData property.
 */
package com.caltedor.android.model

object UrlSettingsDataConst {
    const val TABLE_URL_SETTINGS = "UrlSettings"
    const val COLUMN_ID = "ID"
    const val COLUMN_NAME = "Name"
    const val COLUMN_AUTH_BASE_URL = "AuthBaseUrl"
    const val COLUMN_BASE_URL = "BaseUrl"
}
