/*
 * Hosts a CloudFilePickerFragment and sends the chosen CloudFile back to the caller. onCreate
 * reads the integer "type" extra (0 if absent) and hands it to the fragment through its arguments.
 * When onFileSelected is called, the file goes back as the activity result and the screen closes.
 */
package com.caltedor.android.view.repository

import android.os.Bundle
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ThemeCollection
import app.filepicker.CloudFileListener
import app.filepicker.CloudFilePickerFragment

class CloudFilePickerActivity : ThemeActivity(), CloudFileListener {

    override fun getMode(): Int {
        return ThemeCollection.ThemeData.MODE_VIEW
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloud_file_picker)
        val filter = intent.getIntExtra("type", 0)
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        var filePickerFragment = CloudFilePickerFragment()

        val b = Bundle()
        b.putInt("type", filter)
        filePickerFragment.arguments = b

        transaction.replace(R.id.container, filePickerFragment, "CloudFilePickerFragment")
        transaction.commit()
    }

    override fun onFileSelected(file: CloudFile) {
        // Reuses the launching intent as the result, so its original extras travel back along with
        // "data".
        val data = intent
        data.putExtra("data", file)
        setResult(RESULT_OK, data)
        onBackPressed()
    }
}
