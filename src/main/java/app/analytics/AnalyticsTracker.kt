/*
 * Sends each AuthEvent to Firebase Analytics under the event's name, with a parameter Bundle built
 * per subtype; a login event carries its account type as the sign-in method parameter.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** a firebase implementation */
class AnalyticsTracker(
    val firebaseAnalytics: FirebaseAnalytics) : AnalyticsLogger {

    override fun logEvent(eventType: AuthEvent) = firebaseAnalytics.logEvent(eventType.name, eventBundle(eventType))

    private fun eventBundle(eventType: AuthEvent): Bundle {
        return Bundle().apply {
            when (eventType) {
                is AuthEvent.LoginEvent -> putString(FirebaseAnalytics.Param.METHOD, eventType.accountType)
            }
        }
    }
}
