/*
 * Sets up the video recording screen and starts it by setting countdownSeconds to 1, which is
 * observed by RecordVideoObserver in mode 0, while elapsedSeconds is observed in mode 1. On API 28
 * and lower, WRITE_EXTERNAL_STORAGE must be granted first. If it is missing, a request with code
 * 1000 is made and the countdown waits for the result. A denial or a back press returns
 * RESULT_CANCELED and finishes.
 */
package com.caltedor.android.view.recordvideo

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.caltedor.android.R
import com.caltedor.android.base.BaseActivity
import recording.ui.RecordVideoObserver
import app.recordvideo.RecordVideoViewModel
import app.workflow.PermissionHelper

class RecordVideoActivity : BaseActivity() {
    companion object {
        const val INITIAL_CODE = 0
    }

    /**
     * Created during field initialisation, before onCreate, and holds a reference to this
     * activity.
     */
    val permissionHelper = PermissionHelper(this)

    /**
     * It must be assigned before onCreate reaches the ViewModelProvider call, or reading it
     * throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: RecordVideoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_record_video)

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(RecordVideoViewModel::class.java)

        // Only API 28 and lower need the storage permission, so newer versions start the countdown
        // at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (!permissionHelper.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionHelper.requestPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    this.getString(R.string.perm_for_write_access),
                    1000)
            } else {
                // The value is set before the observers below are registered; LiveData still
                // delivers it once they are active.
                viewModel.countdownSeconds.value = 1
            }
        } else {
            viewModel.countdownSeconds.value = 1
        }

        viewModel.countdownSeconds.observe(this, RecordVideoObserver(this, 0))
        viewModel.elapsedSeconds.observe(this, RecordVideoObserver(this, 1))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // 1000 matches the request code passed to requestPermission; other codes go to the
        // superclass.
        if (requestCode == 1000) {
            if (permissionHelper.isPermissionRequestComplete(grantResults)) {
                viewModel.countdownSeconds.value = 1
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Back always cancels, even in the middle of a recording, and skips the default back handling.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
