/*
 * Captures ScheduleNotification as a Gson TypeToken so its type is available at runtime.
 */
package app.schedule

import com.caltedor.android.model.notification.ScheduleNotification
import com.google.gson.reflect.TypeToken

class ScheduleNotificationTypeToken : TypeToken<ScheduleNotification>() { }
