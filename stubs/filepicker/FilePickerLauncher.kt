// Stand-in for materialfilepicker (not to be had): launches a plain file browser that returns the chosen file's path.
package filepicker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import java.util.regex.Pattern

/**
 * Starts [FileBrowserActivity] from [activity] (or [fragment]) with [requestCode]; the result
 * carries the picked path under [RESULT_FILE_PATH].
 */
class FilePickerLauncher {
    var activity: Activity? = null
    var fragment: Fragment? = null
    var requestCode: Int = 0
    /** Names of files that may be picked; null lets every file through. */
    var filter: Pattern? = null
    /** When true the filter applies to directories too. */
    var filterDirectories: Boolean = false
    var showHidden: Boolean = false

    fun start() {
        val context = activity ?: fragment?.requireContext()
            ?: throw RuntimeException("You must pass either Activity or Fragment")
        val intent = Intent(context, FileBrowserActivity::class.java)
            .putExtra(FileBrowserActivity.EXTRA_FILTER, filter?.pattern())
            .putExtra(FileBrowserActivity.EXTRA_FILTER_DIRECTORIES, filterDirectories)
            .putExtra(FileBrowserActivity.EXTRA_SHOW_HIDDEN, showHidden)
        val host = fragment
        if (host != null) host.startActivityForResult(intent, requestCode)
        else activity!!.startActivityForResult(intent, requestCode)
    }

    companion object {
        const val RESULT_FILE_PATH = "result_file_path"
    }
}
