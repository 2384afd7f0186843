/*
 * Fixes the generic argument of a_2 to NotificationModel in a named concrete subclass.
 */
package app.domain.usecase

import com.caltedor.android.model.NotificationModel
import jj.a_2

class NotificationModelTypeToken: a_2<NotificationModel>()
