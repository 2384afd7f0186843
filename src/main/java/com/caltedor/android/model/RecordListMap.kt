package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Records keyed by id; getRecordList flattens this map.
 */
class RecordListMap {
    @SerializedName("ItemsMap") var itemsMap: HashMap<String?, HashMap<String?, Any?>>? = null
}
