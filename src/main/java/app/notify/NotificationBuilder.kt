package app.notify

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Notification builder whose [getNotification] is the notification being set up (when, icon,
 * ticker, sound are set on it directly); build() turns it into the posted notification.
 */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    @Deprecated("The notification being set up; post build() instead.")
    override fun getNotification(): Notification = mNotification

    companion object {
        private const val MAX_TEXT_LENGTH = 5 * 1024

        /** The ticker text, cut to the length a notification may carry. */
        fun tickerText(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_TEXT_LENGTH) text.subSequence(0, MAX_TEXT_LENGTH) else text
    }
}
