/*
 * Opens the About screen with a cached user and checks the version text shown. It then taps the
 * title bar and checks that the acknowledgements link is started in the web viewer. Finally it
 * builds the viewer from that same intent to check that it loads the link.
 */
package com.caltedor.android.view.about

import android.net.Uri
import app.session.AppDataCache
import com.caltedor.android.R
import com.caltedor.android.model.UserViewModel
import com.caltedor.android.view.browser.WebViewerActivity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Test
    fun showsVersionAndOpensAcknowledgementsInWebViewer() {
        AppDataCache.applyUserViewModel(UserViewModel("u1"))
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("5.9.2.504", activity.findViewById<TextView>(R.id.verCodeTv).text.toString())

        // binding is nullable, so !! fails the test here if the view binding was never set.
        activity.binding!!.titleBarLayout.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewerActivity::class.java.name, started.component!!.className)
        assertEquals(Uri.parse(activity.getString(R.string.ack_url)), started.data)
        // The viewer loads the link it is given.
        val viewer = Robolectric.buildActivity(WebViewerActivity::class.java, started).setup().get()
        assertEquals(activity.getString(R.string.ack_url), shadowOf(viewer.binding.webView).lastLoadedUrl)
    }
}
