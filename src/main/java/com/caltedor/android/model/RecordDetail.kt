package com.caltedor.android.model

class RecordDetail {
    var TypeID: String? = null
    var Type = 0
    var IsEdit = false
    var ChildItemsCount: HashMap<String?, Any?>? = null
    var Item: HashMap<String?, Any?>? = null
    var User: HashMap<String?, Any?>? = null

    companion object {
        fun toRecordDetail(records: Records?): RecordDetail {
            // Only the first item is used; an empty items list throws here rather than yielding
            // null.
            val items = if (records == null || records.items == null) null else records.items!![0]
            val recordDetail = RecordDetail()
            recordDetail.TypeID = records?.typeID
            recordDetail.Type = records?.type ?: 0
            recordDetail.Item = items

            // A record carrying an "Id" holds user fields; move them into User
            if (items?.containsKey("Id") == true) {
                recordDetail.User = HashMap()
                // Each of these casts throws if the key is missing or not a String, so all four
                // keys must be present as strings.
                recordDetail.User!!["Id"] = recordDetail.Item?.get("Id") as String
                recordDetail.User!!["RoleId"] = recordDetail.Item?.get("RoleId") as String
                recordDetail.User!!["Email"] = recordDetail.Item?.get("Email") as String
                recordDetail.User!!["Name"] = recordDetail.Item?.get("Name") as String
                // Removal mutates the map inside records, since Item is the same reference, not a
                // copy.
                recordDetail.Item?.remove("Id")
                recordDetail.Item?.remove("RoleId")
                recordDetail.Item?.remove("Email")
                recordDetail.Item?.remove("Name")
            }
            return recordDetail
        }
    }
}
