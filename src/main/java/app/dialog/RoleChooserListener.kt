/*
 * Callback through which RoleChooserDialog hands back the tapped Role.
 */
package app.dialog

import com.caltedor.android.model.Role

interface RoleChooserListener {
    fun onRoleSelected(role: Role)
}
