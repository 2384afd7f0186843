/*
 * Shows a CameraView tied to this activity's lifecycle and takes a photo when the capture button
 * is pressed. Control runs from the button to takePicture, then to onPictureTaken, then to the
 * toFile callback. That callback writes a JPEG into the cache directory, sets the result and
 * finishes.
 */
package com.caltedor.android.view.capture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.caltedor.android.R
import com.caltedor.android.base.AppBaseActivity
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import java.io.File

/**
 * Takes one photo with the camera and returns its file path in the "_data" extra.
 */
class CaptureActivity : AppBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture)
        val cameraView = findViewById<CameraView>(R.id.cameraView)
        // Binding to the lifecycle lets CameraView open and close the camera with the activity's
        // resume and pause, so nothing starts or stops it by hand.
        cameraView.setLifecycleOwner(this)
        cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // The millisecond timestamp in the name keeps repeated captures from overwriting
                // each other in cacheDir.
                val file = File(cacheDir, "capture_${System.currentTimeMillis()}.jpg")
                result.toFile(file) { saved ->
                    if (saved != null) {
                        setResult(Activity.RESULT_OK, Intent().putExtra("_data", saved.absolutePath))
                    } else {
                        setResult(Activity.RESULT_CANCELED)
                    }
                    finish()
                }
            }
        })
        findViewById<View>(R.id.captureButton).setOnClickListener { cameraView.takePicture() }
    }
}
