/*
 * Opens url in the in-app web viewer on tap, with the same two false flags that VideoPlayClick
 * uses for network links.
 */
package app.ui.list

import android.view.View
import app.base.SingleTapClickListener
import com.caltedor.android.view.browser.WebViewerActivity

internal class WebLinkClick(
    private val owner: MultimediaAdapter,
    private val url: String): SingleTapClickListener() {

    override fun onTap(v: View) {
        WebViewerActivity
            .openLink(owner.context,
                        url,
                        false,
                        false)
    }

}
