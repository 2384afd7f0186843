/*
 * Runs the subscription screen under the large-screen qualifier and follows its site link to a
 * view intent. It then sets a logout result on the view model and checks that the screen starts
 * sign-in with the Logout flag and finishes.
 */
package com.caltedor.android.view.login

import android.content.Intent
import android.view.View
import app.event.SingleEvent
import com.caltedor.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 5: on a large screen the gate opens the site link; a finished logout returns to sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "large")
class SubscriptionActivityTest {

    @Test
    fun siteLinkOpensTheBrowserAndLogoutGoesBackToSignIn() {
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        // The browser option is expected to be visible under the large qualifier set on the class.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.openBrowser).visibility)
        activity.findViewById<View>(R.id.alderenLink).performClick()
        val browse = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals(activity.getString(R.string.str_site_link), browse.dataString)

        // The logout result is set straight on the view model's field, and the checks below read
        // the outcome with no looper idle in between.
        activity.subscriptionViewModel.logoutResult.value = SingleEvent("ana@example.com")
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(OAuthLoginActivity::class.java.name, login.component?.className)
        // A missing Logout extra reads as false and fails the check.
        assertTrue(login.getBooleanExtra("Logout", false))
        assertTrue(activity.isFinishing)
    }
}
