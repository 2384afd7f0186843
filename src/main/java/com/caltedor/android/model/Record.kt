package com.caltedor.android.model

/**
 * Item and DefaultUser stay null until set; IsEdit defaults to false.
 */
class Record {
    var Item: HashMap<String?, Any?>? = null
    var DefaultUser: HashMap<String?, Any?>? = null
    var IsEdit = false
}
