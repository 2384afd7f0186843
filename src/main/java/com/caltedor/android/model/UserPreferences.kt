/*
 * Gson-mapped preference record; Id, both type fields, ItemId and ItemValue use capitalized JSON
 * keys, while clientId, appId and userId map under their own names.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

class UserPreferences(@SerializedName("Id") var id: String) {

    var clientId: Long = 0L
    var appId: String? = null
    var userId: String? = null

    @SerializedName("PreferenceType")
    var preferenceType: Int = 0

    @SerializedName("PreferenceItemType")
    var preferenceItemType: Int = 0

    @SerializedName("ItemId")
    var itemId: String? = null

    @SerializedName("ItemValue")
    var itemValue: String? = null

}
