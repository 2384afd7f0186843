/*
 * Empty subclass of a_2 with its type argument fixed to a RequestMessage of RecordList.
 */
package app.sync

import com.caltedor.android.model.RecordList
import com.caltedor.android.model.RequestMessage
import jj.a_2

class RecordListRequestToken : a_2<RequestMessage<RecordList>>()
