/*
 * Gson TypeToken preserving the full generic type RequestMessage<Record> past runtime erasure.
 */
package com.caltedor.android.sync

import com.caltedor.android.model.Record
import com.caltedor.android.model.RequestMessage
import com.google.gson.reflect.TypeToken

class RecordRequestTypeToken : TypeToken<RequestMessage<Record>>()
