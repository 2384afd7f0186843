/*
 * Opens the photo preview screen for photoUrl when tapped, using the row thumbnail's context to
 * start it.
 */
package app.ui.list

import android.view.View
import app.base.SingleTapClickListener
import com.caltedor.android.view.capture.PhotoPreviewActivity

internal class PhotoPreviewClick(
    private val holder: MultimediaAdapter.MultimediaViewHolder,
    private val photoUrl: String): SingleTapClickListener() {

    override fun onTap(v: View) {

        PhotoPreviewActivity
            .start(holder.thumbView.context, photoUrl)

    }

}
