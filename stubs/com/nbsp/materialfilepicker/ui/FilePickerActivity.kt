// Stand-in for materialfilepicker's FilePickerActivity: a plain list of the files of the current
// directory; a directory tap opens it, a file tap returns its path.
package com.nbsp.materialfilepicker.ui

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import java.io.File

open class FilePickerActivity : AppCompatActivity() {

    /** The directory shown. */
    var E: File? = null

    private lateinit var listView: ListView
    private var entries: List<File> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listView = ListView(this)
        setContentView(listView)
        listView.setOnItemClickListener { _, _, position, _ ->
            val file = entries[position]
            if (file.isDirectory) {
                E = file
                U0(file)
                V0()
            } else {
                setResult(RESULT_OK, android.content.Intent().putExtra("result_file_path", file.path))
                finish()
            }
        }
        val start = E ?: filesDir
        E = start
        U0(start)
        V0()
    }

    /** Lists the files of [directory]. */
    fun U0(directory: File?) {
        entries = directory?.listFiles()?.sortedBy { it.name.lowercase() } ?: emptyList()
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, entries.map { it.name })
    }

    /** Shows the current directory's path as the title. */
    fun V0() {
        title = E?.absolutePath ?: ""
    }
}
