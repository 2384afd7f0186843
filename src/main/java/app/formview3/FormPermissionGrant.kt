/*
 * Pairs a list of form permissions with who receives them. The sealed base holds the permissions,
 * and its two subclasses target either users or roles, so a `when` over it must handle both.
 */
package app.formview3

import com.caltedor.android.model.Role
import com.caltedor.android.model.User
import com.caltedor.android.model.formview.FormPermissionServer

sealed class FormPermissionGrant(
    val permissions: List<FormPermissionServer>
) {
    class UserPermissionGrant(
        val users: List<User>,
        permissions: List<FormPermissionServer>
    ) : FormPermissionGrant(permissions)

    class RolePermissionGrant(
        val roles: List<Role>,
        permissions: List<FormPermissionServer>
    ) : FormPermissionGrant(permissions)
}
