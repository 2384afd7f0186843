/*
 * Empty subclass of a_2 with its type argument fixed to a RequestMessage of UserRecordViewModel.
 */
package app.sync

import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.UserRecordViewModel
import jj.a_2

class UserRecordRequestToken : a_2<RequestMessage<UserRecordViewModel>>()
