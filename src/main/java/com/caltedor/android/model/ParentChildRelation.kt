/*
 * Links a parent ID to a child ID. The extra _id, appId and clientId fields are set after
 * construction.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

class ParentChildRelation(
        @SerializedName("ParentId")
        var parentId: String,
        @SerializedName("ChildId")
        var childId: String
){

        var _id: Int = 0

        var appId: String? = null

        var clientId: Long = 0

        companion object {
                /**
                 * Returns null for a null or empty list. Otherwise it builds new objects that hold
                 * only parentId and childId, so _id, appId and clientId go back to their defaults
                 * in the copies.
                 */
                fun copyList(list: List<ParentChildRelation>?): ArrayList<ParentChildRelation>? {
                        if (list == null || list.isEmpty())
                                return null

                        return ArrayList<ParentChildRelation>().apply {
                                list.forEach {
                                        add(ParentChildRelation(it.parentId, it.childId))
                                }
                        }
                }
        }


}
