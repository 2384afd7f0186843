/*
 * Subclass of a_2 typed to NotificationDetails; NotificationActivity passes its b to Gson.
 */
package com.caltedor.android.view.notification

import com.caltedor.android.model.notification.NotificationDetails
import jj.a_2

class NotificationDetailsTypeToken : a_2<NotificationDetails>()
