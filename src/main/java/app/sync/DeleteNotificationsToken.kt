/*
 * Empty subclass of a_2 with its type argument fixed to ParamSyncDeleteNotifications.
 */
package app.sync

import com.caltedor.android.model.ParamSyncDeleteNotifications
import jj.a_2

class DeleteNotificationsToken : a_2<ParamSyncDeleteNotifications>()
