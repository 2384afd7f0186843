package permissions

import android.content.Context
import app.util.ActivityWindowHelper

/** Whether [permission] is already granted to the app. */
fun Context.hasPermission(permission: String): Boolean = ActivityWindowHelper.hasPermission(this, permission)
