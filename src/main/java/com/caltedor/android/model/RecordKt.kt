/*
 * Extension helpers on record containers: regrouping a flat RecordList into one parent with nested
 * child lists, turning a RecordListMap into a RecordList, and stamping a Record with the last
 * modifier and the current UTC time.
 */
@file:JvmName("RecordKt")

package com.caltedor.android.model

import app.ui.util.getParentId
import app.ui.util.getRecordId
import workflow.formatDate
import workflow.getCurrentUtcDate

// Groups records that carry a parent reference under their parent record
fun RecordList.expectedRecordList(): RecordList {
    val parentIdList = ArrayList<HashMap<String, Any?>>()
    items?.forEach {
        if (it.containsKey("ParentReferenceField")) parentIdList.add(it)
    }
    if (parentIdList.isNotEmpty()) {
        // The parent is located using only the first child's getParentId, matched against each
        // item's getRecordId.
        val requestedRecord = items?.firstOrNull { getRecordId(it) == getParentId(parentIdList.first()) }
        if (requestedRecord != null) {
            // Each child's reference-field key is cleared on the parent first, so the lists built
            // next start empty instead of adding to any value already stored there.
            parentIdList.forEach {
                requestedRecord.remove(it["ParentReferenceField"] as String)
            }
            parentIdList.forEach {
                // Example: two children whose ParentReferenceField is "Tasks" give parent["Tasks"]
                // = [child1] after the first pass and [child1, child2] after the second.
                if (requestedRecord.containsKey(it["ParentReferenceField"] as String)) {
                    val list = requestedRecord[it["ParentReferenceField"] as String]
                    (list as ArrayList<HashMap<String, Any?>>).add(it)
                } else {
                    val list = ArrayList<HashMap<String, Any?>>()
                    list.add(it)
                    requestedRecord[it["ParentReferenceField"] as String] = list
                }
            }
            // Returns a new list holding only the parent; the children now sit inside it under
            // their reference-field keys.
            return RecordList().apply {
                this.items = arrayListOf(requestedRecord)
            }
        }
    }
    // With no child items, or no matching parent, the original list is returned unchanged.
    return this
}

fun RecordListMap.getRecordList() = RecordList().also {
    // Map keys are dropped, item order follows HashMap iteration, and a null ItemsMap gives null
    // items.
    it.items = ItemsMap?.values?.let { values -> ArrayList(values) }
}

fun Record.addEditInformation(userID: String, userName: String) {
    // Creates the item map when absent so the three audit fields can always be written.
    if (item == null) item = hashMapOf()
    item?.put("LastModifyById", userID)
    item?.put("LastModifyBy", userName)
    // The date is the current UTC time in the yyyy-MM-dd'T'HH:mm:ss'Z' pattern, so it has
    // whole-second precision.
    item?.put("LastModifyDate", getCurrentUtcDate().formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'"))
}
