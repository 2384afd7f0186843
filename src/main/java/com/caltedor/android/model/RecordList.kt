/*
 * Gson target for a nullable list of records under "Items", each a field-name-to-value map.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

class RecordList {
    @SerializedName("Items") var items: ArrayList<HashMap<String, Any?>>? = null
}
