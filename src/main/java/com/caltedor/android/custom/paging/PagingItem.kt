/*
 * Represents one paged row as an insertion-ordered map, with a UniqueItem identity taken from its
 * "id" entry.
 */
package com.caltedor.android.custom.paging

import app.paging.UniqueItem

class PagingItem : LinkedHashMap<String, Any?>, UniqueItem {
    /**
     * The no-argument form starts empty; the map form copies a non-null map and ignores null.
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
     * @return id in String
     */
    override fun getUniqueID(): String {
        // A missing id gives "null", so two items without an id report the same ID.
        return get("id").toString()
    }

    /**
     * For example, items whose ids match but which hold 3 and 4 entries are not equal.
     */
    override fun isEquals(obj: Any?): Boolean {
        if (obj != null && obj is PagingItem) {
            val item = obj
            //Not only the ID must be same, "All items" also need to be same size
            return (item.getUniqueID() == this.getUniqueID()
                    && item.size == this.size)
        }
        return false
    }
}
