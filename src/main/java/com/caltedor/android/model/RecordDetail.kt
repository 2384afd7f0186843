/*
 * Describes one record for a detail view and builds it from a Records result by taking the first
 * item and moving four user fields into a separate map.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

class RecordDetail {
    @SerializedName("TypeID") var typeID: String? = null
    @SerializedName("Type") var type = 0
    @SerializedName("IsEdit") var isEdit = false
    @SerializedName("ChildItemsCount") var childItemsCount: HashMap<String, Any?>? = null
    @SerializedName("Item") var item: HashMap<String, Any?>? = null
    @SerializedName("User") var user: HashMap<String, Any?>? = null

    companion object {
        fun toRecordDetail(records: Records?): RecordDetail {
            // Only the first entry of records.items is used; a null Records or null items leaves
            // item null, so no user map is built.
            val items = if (records == null || records.items == null) null else records.items!![0]
            val recordDetail = RecordDetail()
            recordDetail.typeID = records?.typeID
            // type falls back to 0 when records is null.
            recordDetail.type = records?.type ?: 0
            // item is the same map instance as records.items[0], so the removals below also change
            // that entry inside records.
            recordDetail.item = items

            // A record carrying an "Id" holds user fields; move them into User
            if (items?.containsKey("Id") == true) {
                recordDetail.user = HashMap()
                // Id, RoleId, Email and Name must each be present and a String; a missing or
                // non-String value makes the as String cast throw.
                recordDetail.user!!["Id"] = recordDetail.item?.get("Id") as String
                recordDetail.user!!["RoleId"] = recordDetail.item?.get("RoleId") as String
                recordDetail.user!!["Email"] = recordDetail.item?.get("Email") as String
                recordDetail.user!!["Name"] = recordDetail.item?.get("Name") as String
                // Removal starts only after all four values are copied, so a failed cast leaves
                // item untouched.
                recordDetail.item?.remove("Id")
                recordDetail.item?.remove("RoleId")
                recordDetail.item?.remove("Email")
                recordDetail.item?.remove("Name")
            }
            return recordDetail
        }
    }
}
