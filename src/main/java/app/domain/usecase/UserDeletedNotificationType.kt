/*
 * Fixes the generic argument of a_2 to UserDeletedNotification in a named concrete subclass.
 */
package app.domain.usecase

import com.caltedor.android.model.notification.UserDeletedNotification
import jj.a_2

class UserDeletedNotificationTypeToken: a_2<UserDeletedNotification>()
