package app.profile

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

/**
 * Deferred start-up work for a context: kind 0 writes the app's baseline profile on a background
 * thread.
 */
class ContextRunnable(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            Thread { ProfileInstaller.writeProfile(context) }.start()
        }
    }
}
