/*
 * Captures the NotificationDetails type for Gson deserialization of notification bodies.
 */
package app.details

import com.caltedor.android.model.notification.NotificationDetails
import com.google.gson.reflect.TypeToken

class NotificationDetailsTypeToken: TypeToken<NotificationDetails>()
