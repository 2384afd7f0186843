/*
 * Subclass of a_2 typed to ScheduleNotification; NotificationActivity passes its b to Gson.
 */
package com.caltedor.android.view.notification

import com.caltedor.android.model.notification.ScheduleNotification
import jj.a_2

class ScheduleNotificationTypeToken : a_2<ScheduleNotification>()
