// Stand-in for materialfilepicker's browser screen (not to be had): lists a directory and returns a picked file.
package filepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.ArrayAdapter
import android.widget.ListView
import java.io.File
import java.util.regex.Pattern

/**
 * Shows the files of one directory, starting at external storage: ".." goes up, a directory opens,
 * a file ends the screen with its absolute path under [FilePickerLauncher.RESULT_FILE_PATH].
 */
class FileBrowserActivity : Activity() {

    private lateinit var listView: ListView
    private var entries: List<File?> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listView = ListView(this)
        setContentView(listView)
        listView.setOnItemClickListener { _, _, position, _ ->
            val file = entries[position]
            when {
                file == null -> show(current.parentFile ?: current)
                file.isDirectory -> show(file)
                else -> {
                    setResult(RESULT_OK, Intent().putExtra(FilePickerLauncher.RESULT_FILE_PATH, file.absolutePath))
                    finish()
                }
            }
        }
        // Browsing always starts at external storage, and ".." can climb to the file system root,
        // because this stub reads no start or root path; materialfilepicker instead opens a set
        // path and stops going up there.
        show(Environment.getExternalStorageDirectory())
    }

    private var current: File = File("/")

    private fun show(directory: File) {
        current = directory
        title = directory.absolutePath
        val pattern = intent.getStringExtra(EXTRA_FILTER)?.let { Pattern.compile(it) }
        val filterDirectories = intent.getBooleanExtra(EXTRA_FILTER_DIRECTORIES, false)
        val showHidden = intent.getBooleanExtra(EXTRA_SHOW_HIDDEN, false)
        val files = (directory.listFiles() ?: emptyArray()).filter { file ->
            (showHidden || !file.isHidden) &&
                (pattern == null || (file.isDirectory && !filterDirectories) || pattern.matcher(file.name).matches())
        }.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
        entries = listOf<File?>(null) + files
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            entries.map { it?.let { f -> if (f.isDirectory) f.name + "/" else f.name } ?: ".." })
    }

    companion object {
        const val EXTRA_FILTER = "filter"
        const val EXTRA_FILTER_DIRECTORIES = "filter_directories"
        const val EXTRA_SHOW_HIDDEN = "show_hidden"
    }
}
