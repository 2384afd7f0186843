/*
 * Checks and requests runtime permissions for one activity. Callers fill permissions, and
 * optionally requestCode, before calling requestPermissions. The result comes back through the
 * activity's permission-result callback carrying that code, which is 0 unless set.
 */
package app.common.result

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionManager(val activity: Activity) {
    var showRationale = false
    var dialog: androidx.appcompat.app.AlertDialog? = null
    var permissions: Array<String> = arrayOf()
    var requestCode = 0

    constructor(activity: Activity, requestCode: Int) : this(activity) {
        this.requestCode = requestCode
    }

    /** Whether [permission] is already granted to the app. */
    fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Requests necessary application permissions
     */
    fun requestPermissions() {
        // An empty array is rejected before the system call, so permissions must be assigned
        // first.
        if (permissions.isEmpty()) throw RuntimeException("Please setup permissions first. " +
                "Permissions should not be empty")
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
