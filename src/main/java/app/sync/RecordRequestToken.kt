/*
 * Empty subclass of a_2 with its type argument fixed to a RequestMessage of Record.
 */
package app.sync

import com.caltedor.android.model.Record
import com.caltedor.android.model.RequestMessage
import jj.a_2

class RecordRequestToken : a_2<RequestMessage<Record>>()
