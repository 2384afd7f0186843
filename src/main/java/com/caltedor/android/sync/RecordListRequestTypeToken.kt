/*
 * Gson TypeToken preserving the full generic type RequestMessage<RecordList> past runtime erasure.
 */
package com.caltedor.android.sync

import com.caltedor.android.model.RecordList
import com.caltedor.android.model.RequestMessage
import com.google.gson.reflect.TypeToken

class RecordListRequestTypeToken : TypeToken<RequestMessage<RecordList>>()
