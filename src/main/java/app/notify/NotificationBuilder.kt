package app.notify

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Notification builder with a [notification] that callers set up directly (when, icon, ticker,
 * sound); build() applies those fields and returns the notification to post.
 */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    /** The notification being set up; its fields go into the notification build() makes. */
    @get:JvmName("getSetUpNotification")
    val notification = Notification()

    @Suppress("DEPRECATION")
    override fun build(): Notification {
        setWhen(notification.`when`)
        setSmallIcon(notification.icon)
        setTicker(notification.tickerText)
        if (notification.sound != null) setSound(notification.sound, notification.audioStreamType)
        return super.build().also { built ->
            if (notification.audioAttributes != null) built.audioAttributes = notification.audioAttributes
        }
    }

    companion object {
        private const val MAX_TEXT_LENGTH = 5 * 1024

        /** The ticker text, cut to the length a notification may carry. */
        fun tickerText(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_TEXT_LENGTH) text.subSequence(0, MAX_TEXT_LENGTH) else text
    }
}
