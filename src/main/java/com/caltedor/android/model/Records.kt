/*
 * Holds a result set that Gson reads from the JSON keys Count, Items, Type and TypeID; items stays
 * null when Items is absent.
 */
package com.caltedor.android.model

import com.caltedor.android.custom.paging.PagingItem
import com.google.gson.annotations.SerializedName

class Records {
    @SerializedName("Count") var count: Long = 0
    @SerializedName("Items") var items: ArrayList<PagingItem>? = null
    @SerializedName("Type") var type = 0
    @SerializedName("TypeID") var typeID: String? = null
}
