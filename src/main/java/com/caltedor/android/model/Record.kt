/*
 * Record payload: a field map read from "Item", a default-user map and an edit flag.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

class Record {
    @SerializedName("Item") var item: HashMap<String, Any>? = null
    var DefaultUser: HashMap<String?, Any?>? = null
    var IsEdit = false
}
