/*
 * Update payload: an item map with nullable keys, a default-user map and an edit flag.
 */
package com.caltedor.android.model

class RecordUpdate {
    var Item: HashMap<String?, Any?>? = null
    var DefaultUser: HashMap<String?, Any?>? = null
    var IsEdit = false
}
