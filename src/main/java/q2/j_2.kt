package q2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/**
 * The notification builder under the short names the app calls it by: c auto-cancel, e title,
 * d text, f large icon, g the tap intent, a build. The time, ticker text and small icon are set on
 * [s] and carried into the built notification.
 */
class j_2(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    @JvmField
    val s = Notification()

    @JvmField
    var g: PendingIntent? = null

    fun c(autoCancel: Boolean): j_2 = apply { setAutoCancel(autoCancel) }

    fun e(title: CharSequence?): j_2 = apply { setContentTitle(title) }

    fun d(text: CharSequence?): j_2 = apply { setContentText(text) }

    fun f(icon: Bitmap?): j_2 = apply { setLargeIcon(icon) }

    fun a(): Notification {
        if (s.`when` != 0L) setWhen(s.`when`)
        s.tickerText?.let { setTicker(it) }
        if (s.icon != 0) setSmallIcon(s.icon)
        g?.let { setContentIntent(it) }
        return build()
    }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** The text cut to the length a notification keeps. */
        @JvmStatic
        fun b(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
    }
}
