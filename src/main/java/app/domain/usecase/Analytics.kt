/*
 * Sends named app events with their parameters to Firebase Analytics.
 */
package app.domain.usecase

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/** Records app events with Firebase Analytics. */
object Analytics {
    fun logEvent(name: String, params: Bundle) {
        // Needs the default Firebase app to be initialized, or getInstance throws.
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent(name, params)
    }
}
