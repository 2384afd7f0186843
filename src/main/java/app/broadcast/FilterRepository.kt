package app.broadcast

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * The app's local broadcast manager, through which notification processing tells open screens
 * what changed (logout, app update required, configuration or user updates).
 */
object FilterRepository {
    fun getInstance(context: Context): LocalBroadcastManager = LocalBroadcastManager.getInstance(context)
}
