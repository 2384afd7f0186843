package app.filter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.session.AppDataCache

/**
 * The app's in-process broadcasts (record, schedule and app updates), and the parameters that tell
 * which client, app and user an analytics event belongs to.
 */
class FilterRepository private constructor(private val manager: LocalBroadcastManager) {

    fun sendBroadcast(intent: Intent): Boolean = manager.sendBroadcast(intent)

    fun register(receiver: BroadcastReceiver, filter: IntentFilter) = manager.registerReceiver(receiver, filter)

    fun unregister(receiver: BroadcastReceiver) = manager.unregisterReceiver(receiver)

    companion object {
        @JvmStatic
        fun getInstance(context: Context): FilterRepository =
            FilterRepository(LocalBroadcastManager.getInstance(context))

        /** The current client, app and user, as analytics event parameters. */
        @JvmStatic
        fun getFilterParams(context: Context): Bundle = Bundle().apply {
            AppDataCache.currentClient?.let { putLong("ClientId", it.id) }
            AppDataCache.currentApp?.let { putString("AppId", it.id) }
            AppDataCache.currentUser?.let { putString("UserId", it.id) }
        }
    }
}
