/*
 * Builds the player link for a video id from the vimeo_player_link string and passes URL
 * parameters as a map extra. It checks that the web view loaded the link with those parameters
 * appended as a query.
 */
package com.caltedor.android.view.browser

import android.content.Intent
import android.net.Uri
import com.caltedor.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VimeoPlayerActivityTest {

    @Test
    fun playerPageOfTheGivenVideoIsLoadedWithItsParams() {
        val app = RuntimeEnvironment.getApplication()
        // The link as VimeoPlayClick makes it from the video id.
        val link = app.getString(R.string.vimeo_player_link).format("76979871")
        val intent = Intent(app, VimeoPlayerActivity::class.java).setData(Uri.parse(link))
            .putExtra(VimeoPlayerActivity.EXTRA_URL_PARAMS, hashMapOf("autoplay" to "1"))
        val activity = Robolectric.buildActivity(VimeoPlayerActivity::class.java, intent).setup().get()

        // The single map entry becomes the whole query string after the video id.
        assertEquals("https://player.vimeo.com/video/76979871?autoplay=1", shadowOf(activity.binding.webView).lastLoadedUrl)
    }
}
