/*
 * Empty subclass of a_2 with its type argument fixed to ParamSyncScheduleNotification.
 */
package app.sync

import com.caltedor.android.model.ParamSyncScheduleNotification
import jj.a_2

class ScheduleNotificationToken : a_2<ParamSyncScheduleNotification>()
