/*
 * Records keyed by a nullable string; getRecordList flattens the values into a RecordList.
 */
package com.caltedor.android.model

class RecordListMap {
    var ItemsMap: HashMap<String?, HashMap<String, Any?>>? = null
}
