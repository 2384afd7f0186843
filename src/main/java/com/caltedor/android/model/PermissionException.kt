/*
 * A closed set of permission failures. Each subclass builds its message from the given app ID, one
 * for install and one for delete.
 */
package com.caltedor.android.model

sealed class PermissionException(message: String): Exception(message) {

    class AppInstallPermissionNotFound(appID: String): PermissionException("appID : $appID install permission not found")
    class AppDeletePermissionNotFound(appID: String): PermissionException("appID : $appID delete permission not found")

}
