/*
 * Runs a face capture screen. Callers launch it through one of the two static starters, which turn
 * CaptureOptions into intent extras; onCreate copies those into fields and later passes them as
 * arguments to a FaceDetectionFragment. The fragment is added only once camera permission is held,
 * either at once or after the request result with code 14 comes back granted. Detection callbacks
 * then set the activity result: RESULT_OK with path lists on success, or the canceled code with an
 * action-tagged intent on timeout, spoof or error. With autoFlow the activity closes on the first
 * result; otherwise it stores the lists and shows the done button.
 */
package com.caltedor.facelibraryv2.views

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.caltedor.android.R
import app.workflow.DialogClickListener
import facedetection.DetectionListener
import facedetection.FaceDetectionFragment
import listeners.ActionClickListener
import options.CaptureOptions
import app.common.result.PermissionManager

class FaceCaptureActivity : AppCompatActivity(), DetectionListener {

    companion object {

        /**
         * The failure callbacks use this code, and onCreate sets it first, so a close without a
         * detection reports cancellation.
         */
        const val defaultResultCode = Activity.RESULT_CANCELED

        @JvmStatic
        fun startFromActivity(activity: Activity, captureOptions: CaptureOptions, requestCode: Int) {
            // Maps the numeric source to the string the fragment receives; for example 2 gives
            // "LEFT", while 0 or any value outside 1 to 3 gives "AUTO".
            val sourceId = when (captureOptions.source) {
                1 -> "FRONT"
                2 -> "LEFT"
                3 -> "RIGHT"
                else -> "AUTO"
            }
            val autoFlow = captureOptions.autoFlow
            val plainImage = captureOptions.plainImage
            val detectSpoof = captureOptions.detectSpoof
            val detectTimeoutEnabled = captureOptions.detectTimeoutEnabled

            // These keys must match the ones onCreate reads; a key that differs there silently
            // falls back to false or null.
            val intent = Intent(activity, FaceCaptureActivity::class.java).apply {
                putExtra("AutoFlow", autoFlow)
                putExtra("SourceId", sourceId)
                putExtra("PlainImage", plainImage)
                putExtra("DetectSpoof", detectSpoof)
                putExtra("DetectTimeoutEnabled", detectTimeoutEnabled)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startFromFragment(fragment: androidx.fragment.app.Fragment, captureOptions: CaptureOptions, requestCode: Int) {
            // Same mapping and extras as startFromActivity, but starting through the fragment
            // routes the result to that fragment's onActivityResult.
            val sourceId = when (captureOptions.source) {
                1 -> "FRONT"
                2 -> "LEFT"
                3 -> "RIGHT"
                else -> "AUTO"
            }
            val autoFlow = captureOptions.autoFlow
            val plainImage = captureOptions.plainImage
            val detectSpoof = captureOptions.detectSpoof
            val detectTimeoutEnabled = captureOptions.detectTimeoutEnabled

            // activity may be null if the fragment is detached; the Intent is then built
            // without a context.
            val intent = Intent(fragment.activity, FaceCaptureActivity::class.java).apply {
                putExtra("AutoFlow", autoFlow)
                putExtra("SourceId", sourceId)
                putExtra("PlainImage", plainImage)
                putExtra("DetectSpoof", detectSpoof)
                putExtra("DetectTimeoutEnabled", detectTimeoutEnabled)
            }
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, requestCode)
        }

    }

    /**
     * These lists are kept only in manual flow. plainPathList stays null unless plainImage was
     * requested.
     */
    var plainPathList: HashMap<Int, String>? = null
    var thumbPathList: HashMap<Int, String>? = null
    /**
     * Becomes true once a manual-flow result is stored; setActive can set or clear it from the
     * detection side.
     */
    var resultReady = false
    var autoFlow = false
    var sourceId: String? = null
    var plainImage = false
    var detectSpoof = false
    var detectTimeoutEnabled = false
    var detectionFragment: FaceDetectionFragment? = null

    /**
     * Timeout path: the canceled code plus an intent whose action names the reason, so the caller
     * can tell the failure cases apart.
     */
    override fun onFinish() {
        setResult(defaultResultCode, Intent("_detection_timeout_action"))
        finish()
    }

    /**
     * RESULT_OK is set before the branch, so in manual flow it already stands whenever the
     * activity later closes. The plain list is added only when withPlain is true, while the
     * thumbnail list always is.
     */
    override fun onResultsReady(pathList: HashMap<Int, String>, thumbPathList: HashMap<Int, String>, withPlain: Boolean) {
        val returnIntent = Intent()
        if (withPlain)
            returnIntent.putExtra("_data_plain_path_list", pathList)
        returnIntent.putExtra("_data_path_list", thumbPathList)
        setResult(Activity.RESULT_OK, returnIntent)
        if (autoFlow)
            finish()
        else {
            if (plainImage)
                plainPathList = pathList
            this.thumbPathList = thumbPathList
            resultReady = true
        }
    }

    override fun onReset() {
        // The spoof path is reported like the timeout, but under its own action.
        setResult(defaultResultCode, Intent("_spoof_detected_action"))
        finish()
    }

    override fun setActive(value: Boolean) {
        resultReady = value
    }

    override fun onError() {
        // The error path is also canceled, with a distinct action string.
        setResult(defaultResultCode, Intent("_spoof_timeout_action"))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The default is set before anything can finish, so every early close, such as after a
        // denied permission, reports cancellation.
        setResult(defaultResultCode)

        // Missing extras fall back to false or null; a null sourceId is passed unchanged to the
        // fragment.
        intent?.let {

            autoFlow = it.getBooleanExtra("AutoFlow", false)
            sourceId = it.getStringExtra("SourceId")
            plainImage = it.getBooleanExtra("PlainImage", false)
            detectSpoof = it.getBooleanExtra("DetectSpoof", false)
            detectTimeoutEnabled = it.getBooleanExtra("DetectTimeoutEnabled", false)

        }

        setContentView(R.layout.activity_face_capture)

        // This must be assigned before the permission check below, which reads the lateinit
        // property.
        val manager = PermissionManager(this)
        permissionManager = manager

        val title = getString(R.string.perm_required)
        val message = getString(R.string.camera_permission)
        // Rationale dialog shown before asking for the permission again
        manager.showRationale = true
        // The dialog is built up front so the rationale branch only has to show it; its OK button
        // is handled by a listener built with the manager.
        manager.dialog = AlertDialog.Builder(manager.activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, DialogClickListener(manager))
                .create()

        // With permission already held, the fragment goes in at once and no request result
        // follows.
        if (ContextCompat.checkSelfPermission(permissionManager.activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showDetectionFragment()
        } else {
            val requester = permissionManager
            val permissions = arrayOf(Manifest.permission.CAMERA)
            requester.permissions = permissions
            if (permissions.isEmpty()) {
                throw RuntimeException("Please setup permissions first. Permissions should not be empty")
            }
            // onRequestPermissionsResult matches on 14; if one changes without the other, the
            // grant is ignored and the fragment never appears.
            requester.requestCode = 14
            // Runtime rationale exists only from API 23; older versions, and a manager with
            // rationale off, go straight to the request.
            if (Build.VERSION.SDK_INT >= 23) {
                if (requester.showRationale) {
                    if (permissions.isEmpty()) {
                        throw RuntimeException("Please setup permissions first. Permissions should not be empty")
                    }
                    // Show the rationale for a denied permission, or request the first one that needs no rationale
                    for (permission in permissions) {
                        if (ContextCompat.checkSelfPermission(requester.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                            // With only CAMERA in the list, one pass either shows the dialog or
                            // issues the request, never both.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(requester.activity, permission)) {
                                val dialog = requester.dialog
                                if (dialog != null && !dialog.isShowing) {
                                    dialog.show()
                                }
                                continue
                            }
                            requester.requestPermissions()
                            break
                        }
                    }
                } else {
                    requester.requestPermissions()
                }
            } else {
                requester.requestPermissions()
            }
        }

        findViewById<AppCompatButton>(R.id.back).setOnClickListener(ActionClickListener(this, 0))

        // In autoFlow the done button is hidden, because onResultsReady finishes the activity by
        // itself.
        if (autoFlow) {
            findViewById<AppCompatButton>(R.id.done).visibility = View.GONE
        } else {
            findViewById<AppCompatButton>(R.id.done).visibility = View.VISIBLE
        }

        findViewById<AppCompatButton>(R.id.done).setOnClickListener(ActionClickListener(this, 1))

    }

    /**
     * Assigned in onCreate before its first read; a read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionManager: PermissionManager

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            14 -> {

                // An empty grant array, as when the request is interrupted, counts as denied.
                val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

                if (allGranted) {
                    showDetectionFragment()
                } else {
                    // On denial, finishing leaves the canceled default from onCreate as the
                    // result.
                    finish()
                }

            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun showDetectionFragment() {
        val transaction = this.supportFragmentManager.beginTransaction()
        val fragment = FaceDetectionFragment()
        this.detectionFragment = fragment
        // The arguments repeat the intent extras under the same keys; this is how the capture
        // options reach the fragment.
        fragment.arguments = Bundle().apply {
            putBoolean("AutoFlow", autoFlow)
            putString("SourceId", sourceId)
            putBoolean("PlainImage", plainImage)
            putBoolean("DetectSpoof", detectSpoof)
            putBoolean("DetectTimeoutEnabled", detectTimeoutEnabled)
        }
        // The fragment is added, not replaced, into the container under a tag by which it can be
        // looked up.
        transaction.add(findViewById<FrameLayout>(R.id.container).id, fragment, "FaceDetectionFragment")
        transaction.commit()
    }

}
