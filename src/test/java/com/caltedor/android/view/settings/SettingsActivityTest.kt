/*
 * Puts a user into the session cache with one client, a subscription with status 1 and one app,
 * then opens the settings screen. It checks the title, the language label and that the change
 * option is visible.
 */
package com.caltedor.android.view.settings

import android.view.View
import android.widget.TextView
import app.session.AppDataCache
import com.caltedor.android.R
import com.caltedor.android.model.App
import com.caltedor.android.model.ClientViewModel
import com.caltedor.android.model.Subscription
import com.caltedor.android.model.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test
    fun showsSettingsOfTheCurrentApp() {
        // The session cache is filled before the activity is built, since setup() runs create
        // through resume.
        AppDataCache.applyUserViewModel(UserViewModel("u1").apply {
            clients = arrayListOf(ClientViewModel(7).apply {
                subscription = Subscription().apply { status = 1 }
                // The app carries a template id, and the visible change option at the end is
                // checked with this user in place.
                apps = arrayListOf(App("a1").apply { templateId = "t1" })
            })
        })
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        assertEquals(activity.getString(R.string.settings), activity.findViewById<TextView>(R.id.titleTextView).text.toString())
        // The expected language label is the device-default string, since nothing is picked in
        // this test.
        assertEquals(activity.getString(R.string.device_default),
            activity.findViewById<TextView>(R.id.selectedLanguageTv).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.changeSelsaRio).visibility)
    }
}
