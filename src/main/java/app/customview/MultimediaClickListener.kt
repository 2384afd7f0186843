package app.customview

import android.view.View
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.UIField

/**
 * Callback for a tap on a media item shown for a UIField.
 */
interface MultimediaClickListener {
    fun onMediaClick(mediaView: View,uiField: UIField,media: MultimediaFileViewData)
}
