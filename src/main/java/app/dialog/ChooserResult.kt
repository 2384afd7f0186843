package app.dialog

import com.caltedor.android.model.CloudFile

/** What the media chooser hands back: a file already in the cloud, or paths of local files. */
sealed class ChooserResult {
    data class CloudFileResult(val cloudFile: CloudFile) : ChooserResult()
    data class PathsResult(val paths: ArrayList<String>) : ChooserResult()
}
