/*
 * Record-not-found exception that also keeps the pin value next to the search record's message.
 */
package com.caltedor.android.model

import app.search.SearchRecord

class RecordNotFoundWithPin(val pin: String, baseSearchRecord: SearchRecord.BaseSearchRecord) :
    RecordNotFoundException(baseSearchRecord)
