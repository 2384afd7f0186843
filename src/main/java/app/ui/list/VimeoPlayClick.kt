/*
 * Turns a Vimeo link into the app's player link and opens it in VimeoPlayerActivity.
 */
package app.ui.list

import android.content.Intent
import android.net.Uri
import android.view.View
import app.base.SingleTapClickListener
import com.caltedor.android.R
import com.caltedor.android.view.browser.VimeoPlayerActivity

internal class VimeoPlayClick(
    private val url: String,
    private val owner: MultimediaAdapter): SingleTapClickListener() {

    override fun onTap(v: View) {

        val vimeoIdentifier: String = url.split("/")[url.split("/").size - 2]
        val context = owner.context
        val vimeoUrl = String.format(
            context.getString(R.string.vimeo_player_link),
            vimeoIdentifier
        )
        val intent = Intent(context, VimeoPlayerActivity::class.java)
        intent.data = Uri.parse(vimeoUrl)
        context.startActivity(intent)
    }

}
