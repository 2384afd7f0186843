/*
 * Open exception for a missing record; its message is given directly or taken from a search
 * record's toString.
 */
package com.caltedor.android.model

import app.search.SearchRecord

open class RecordNotFoundException : Exception {
    constructor(baseSearchRecord: SearchRecord.BaseSearchRecord) : super(baseSearchRecord.toString())

    constructor(message: String) : super(message)
}
