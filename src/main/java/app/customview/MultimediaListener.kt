package app.customview

import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.UIField
import java.util.ArrayList

/**
 * Extends the click callback with notices for a media file being updated, added or removed, each
 * with the affected file and the list it belongs to, plus a whole-list change.
 */
interface MultimediaListener:MultimediaClickListener {
    fun onMediaUpdated(
        uiField: UIField,
        selected: MultimediaFileViewData,
        files:ArrayList<MultimediaFileViewData>
    )
    fun onMediaAdded(
        uiField: UIField,
        selected: MultimediaFileViewData,
        fromFiles:ArrayList<MultimediaFileViewData>
    )
    fun onMediaRemoved(
        uiField: UIField,
        selected: MultimediaFileViewData,
        fromFiles:ArrayList<MultimediaFileViewData>
    )
    fun onMediaListChanged(uiField: UIField,fromFiles:ArrayList<MultimediaFileViewData>)
}
