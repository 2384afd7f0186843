/*
 * Subclassing TypeToken keeps RequestMessage<RecordList> available to Gson despite generic type
 * erasure.
 */
package com.caltedor.android.sync

import com.caltedor.android.model.RecordList
import com.caltedor.android.model.RequestMessage
import com.google.gson.reflect.TypeToken

class RecordListRequestTypeTokenAlt : TypeToken<RequestMessage<RecordList>>()
