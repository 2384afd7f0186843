/*
 * Lets the user pick one file from the camera, the gallery, local storage or cloud storage, and
 * returns it to the caller as a CloudFile. onCreate reads a ParamFilePicker from the intent and
 * launchPicker starts the matching child activity. onActivityResult hands the Uri or CloudFile it
 * gets back to UploadCloudFileViewModel.fileSelected. The view model then answers through three
 * LiveData streams: a size-limit dialog, a preview fragment, or a final CloudFile that
 * onFileSelected returns as the activity result.
 */
package com.caltedor.android.view.upload

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ObserverAdapter
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.view.capture.CaptureActivity
import com.caltedor.android.view.capture.GalleryActivity
import com.caltedor.android.view.repository.CloudFilePickerActivity
import filepicker.FilePickerLauncher
import fileproperty.FilePickerClickListener
import fileproperty.FilePropertyPreviewFragment
import fileproperty.FileSelectionListener
import java.io.File
import java.util.regex.Pattern
import javax.inject.Inject
import app.upload.ParamFilePicker
import app.upload.UploadCloudFileViewModel

class FilePickerActivity : ThemeActivity(), FileSelectionListener {

    override fun getMode(): Int = ThemeCollection.ThemeData.MODE_VIEW

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory
    lateinit var viewModel: UploadCloudFileViewModel

    /**
     * Stays -1 until onCreate copies ParamFilePicker.type into it; any value other than
     * MODE_CAMERA..MODE_CLOUD_FILE makes launchPicker finish the activity.
     */
    var sourceMode = -1
    /**
     * ParamFilePicker.fileType; only the cloud picker uses it, as its "type" extra.
     */
    var extraType = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_cloud_file)

        viewModel = ViewModelProvider(this, viewModelProvider).get(UploadCloudFileViewModel::class.java)

        // The !! throws if the activity was not started through startForActivity or
        // startForFragment, which are what put a ParamFilePicker under DATA_PARAM.
        val param = intent.getParcelableExtra<ParamFilePicker>(DATA_PARAM)!!
        sourceMode = param.type
        extraType = param.fileType
        launchPicker()

        // Shown when the selected file is too big; the dialog cannot be dismissed without a
        // choice, and the choice is handed to FilePickerClickListener as 0 or 1.
        viewModel.fileSizeLimitLiveData.observe(this, ObserverAdapter {
            // Any Number is accepted, so a Long or Double limit is cut to an Int before it is
            // formatted into the message.
            val maxFileSize = (it as Number).toInt()
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.maximum_file_exceeded, maxFileSize))
                .setPositiveButton(getString(R.string.choose_another), FilePickerClickListener(this@FilePickerActivity, 0))
                .setNegativeButton(R.string.cancel, FilePickerClickListener(this@FilePickerActivity, 1))
                .setCancelable(false)
                .create().show()
        })
        // The selection is wrapped in a FilePropertyPreviewFragment under the same DATA_PARAM key.
        // replace means each new selection swaps out the previous preview rather than stacking on
        // it.
        viewModel.dataLiveData.observe(this, ObserverAdapter {
            val data = FilePropertyPreviewFragment()
            val bundle = Bundle()
            when (it) {
                is Uri -> bundle.putParcelable(DATA_PARAM, it)
                is CloudFile -> bundle.putParcelable(DATA_PARAM, it)
                else -> throw Resources.NotFoundException("not supported data")
            }
            data.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, data, null)
                .commit()
        })
        viewModel.cloudFileLiveData.observe(this, ObserverAdapter {
            onFileSelected(it)
        })
        viewModel.paramFilePicker = param
    }


    override fun onFileSelected(data: CloudFile) {
        // Reuses the launching intent, so the CloudFile overwrites the ParamFilePicker stored
        // under the same "data" key before it is sent back to the caller.
        intent.putExtra(DATA_PARAM, data)
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

    /**
     * Each branch either forwards a selection to the view model or backs out when nothing usable
     * came back. A RESULT_CANCELED result then also triggers onBackPressed after the branch has
     * run.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_GALLERY -> run {
                // Only the first returned path is used, and only if that file exists on disk; an
                // empty or missing list closes the picker.
                val results = if (data != null) data.getStringArrayListExtra(GalleryActivity.EXTRA_RESULT_PATHS) else null
                if (results != null && results.size > 0 && File(results[0]).exists()) {
                    val photoPath = results[0]
                    viewModel.fileSelected(Uri.parse(photoPath))
                } else {
                    onBackPressed()
                }
            }
            // MODE_FILE results land here because launchPicker gives FilePickerLauncher this
            // request code. The chosen path is read from the "result_file_path" extra.
            REQUEST_CODE_MATISSE -> run {
                if (resultCode == RESULT_OK) {
                    val path = if (data != null) data.getStringExtra("result_file_path") else null
                    viewModel.fileSelected(Uri.parse(path))
                }
            }
            CAPTURE_REQUEST_CODE -> {
                // The capture screen returns the photo path under the MediaStore DATA column name
                // used as an extra key; a null or blank path is treated as no photo.
                val mPhotoPath = if (data != null) data.getStringExtra(MediaStore.MediaColumns.DATA) else null
                if (mPhotoPath != null && !mPhotoPath.isBlank()) {
                    viewModel.fileSelected(Uri.parse(mPhotoPath))
                } else {
                    onBackPressed()
                }
            }
            CLOUD_FILE_PICKER_REQUEST_CODE -> {
                val cloudFile = if (data != null) data.getParcelableExtra<CloudFile>(DATA_PARAM) else null
                if (cloudFile != null) {
                    viewModel.fileSelected(cloudFile)
                } else {
                    onBackPressed()
                }
            }
            else -> {
            }
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            onBackPressed()
        }
    }


    fun launchPicker() {
        when (sourceMode) {
            MODE_CAMERA -> {
                val mIntent = Intent(this@FilePickerActivity, CaptureActivity::class.java)
                mIntent.putExtra("ImageSource", 1)
                startActivityForResult(mIntent, CAPTURE_REQUEST_CODE)
            }
            MODE_GALLERY -> {
                val mIntentPreview = Intent(this@FilePickerActivity, GalleryActivity::class.java)
                startActivityForResult(mIntentPreview, REQUEST_CODE_GALLERY)
            }
            MODE_FILE -> {
                val picker = FilePickerLauncher()
                // A fresh launcher is expected to have no fragment; if it has one, this throws
                // instead of setting an activity as well.
                if (picker.fragment != null) {
                    throw RuntimeException("You must pass either Activity, Fragment or SupportFragment")
                }
                picker.activity = this
                picker.requestCode = REQUEST_CODE_MATISSE
                // ".*" matches every file name, so no file is filtered out; directories are
                // filtered by the flag below and hidden entries are not shown.
                picker.filter = Pattern.compile(".*")
                picker.filterDirectories = true
                picker.showHidden = false
                picker.start()
            }
            MODE_CLOUD_FILE -> {
                val filePicker = Intent(this, CloudFilePickerActivity::class.java).putExtra("type", extraType)
                startActivityForResult(filePicker, CLOUD_FILE_PICKER_REQUEST_CODE)
            }
            else -> finish()
        }
    }

    companion object {
        private const val DATA_PARAM = "data"
        private const val MODE_CAMERA = 1
        private const val MODE_GALLERY = 2
        private const val MODE_FILE = 3
        private const val MODE_CLOUD_FILE = 4
        private const val REQUEST_CODE_GALLERY = 101
        const val REQUEST_CODE_MATISSE = 102
        private const val CAPTURE_REQUEST_CODE = 1564
        private const val CLOUD_FILE_PICKER_REQUEST_CODE = 4232
        private const val FILE_PICKER_REQUEST_CODE = 2432

        /**
         * Both starters wrap the same three values in a ParamFilePicker. The caller receives the
         * picked CloudFile under "data" in its own onActivityResult, with request code
         * FILE_PICKER_REQUEST_CODE.
         */
        fun startForActivity(activity: Activity, type: Int, fileType: Int, baseWebUrl: Boolean) {
            val intent = Intent(activity, FilePickerActivity::class.java)
            intent.putExtra(DATA_PARAM, ParamFilePicker(type, fileType, baseWebUrl))
            activity.startActivityForResult(intent, FILE_PICKER_REQUEST_CODE)
        }

        fun startForFragment(fragment: Fragment, type: Int, fileType: Int, baseWebUrl: Boolean) {
            val intent = Intent(fragment.requireContext(), FilePickerActivity::class.java)
            intent.putExtra(DATA_PARAM, ParamFilePicker(type, fileType, baseWebUrl))
            fragment.startActivityForResult(intent, FILE_PICKER_REQUEST_CODE)
        }
    }
}
