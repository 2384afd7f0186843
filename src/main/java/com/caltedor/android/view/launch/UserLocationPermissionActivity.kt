/*
 * Stands between the splash and CameraActivity. If location is already granted it moves on at
 * once; otherwise it requests ACCESS_FINE_LOCATION and waits for the result callback. Both routes
 * end in openCamera(), which starts CameraActivity as the root of a fresh task and closes this
 * screen.
 */
package com.caltedor.android.view.launch

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.workflow.StoragePermissions

/**
 * Asks for the location permission the app needs; once it is granted the user goes on to
 * CameraActivity.
 */
class UserLocationPermissionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Location permission is needed to continue." })
        // Checking first keeps a user who already granted the permission from being prompted
        // again.
        if (StoragePermissions.hasLocationPermission(this)) {
            openCamera()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial, or an empty result array from an interrupted request, leaves the user on this
        // screen with its explanatory text.
        if (requestCode == REQUEST_LOCATION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        }
    }

    private fun openCamera() {
        val intent = Intent(this, CameraActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so pressing back from
        // CameraActivity leaves the app instead of returning here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    companion object {
        private const val REQUEST_LOCATION = 100
    }
}
