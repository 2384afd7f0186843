package com.caltedor.android.model

/**
 * Items stays null until set, which is different from an empty list.
 */
class RecordList {
    var Items: ArrayList<HashMap<String?, Any?>>? = null
}
