/*
 * Empty subclass of a_2 with its type argument fixed to ParamSyncRecordDetailNotification.
 */
package app.sync

import com.caltedor.android.model.ParamSyncRecordDetailNotification
import jj.a_2

class RecordDetailNotificationToken : a_2<ParamSyncRecordDetailNotification>()
