/*
 * Subclassing TypeToken keeps RequestMessage<Record> available to Gson despite generic type
 * erasure.
 */
package com.caltedor.android.sync

import com.caltedor.android.model.Record
import com.caltedor.android.model.RequestMessage
import com.google.gson.reflect.TypeToken

class RecordRequestTypeTokenAlt : TypeToken<RequestMessage<Record>>()
