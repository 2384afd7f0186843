/*
 * Holds one paged record as an insertion-ordered map whose UniqueItem identity is read from its
 * "id" entry.
 */
package com.caltedor.android.custom.paging

import app.paging.UniqueItem

class PagingRecord : LinkedHashMap<String, Any?>, UniqueItem {
    /**
     * Starts empty; the second constructor copies a non-null map in its iteration order, and a
     * null map leaves the record empty.
     */
    constructor() : super()
    constructor(initMap: HashMap<String, Any?>?) : super() {
        if (initMap != null) this.putAll(initMap)
    }

    override fun getOrDefault(key: String, getIfEmpty: Any?): Any? {
        return super.getOrDefault(key, getIfEmpty)
    }

    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun remove(key: String, value: Any?): Boolean {
        return super.remove(key, value)
    }

    override fun get(key: String): Any? {
        return super.get(key)
    }

    /**
     * @return String empty case will return "null"
     */
    override fun getUniqueID(): String {
        // Reads through this class's get, so a missing key and an explicit null id give the same
        // ID.
        return get("id").toString()
    }

    override fun isEquals(obj: Any?): Boolean {
        if (obj != null && obj is PagingItem) {
            val item = obj
            //List size also needs to be the same
            return (item.getUniqueID() == this.getUniqueID()
                    && item.size == this.size)
        }
        return false
    }
}
