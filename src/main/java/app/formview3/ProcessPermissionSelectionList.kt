/*
 * Builds the selectable list used when choosing whom a form view is shared with, working on the
 * default dispatcher. Role grants become title items and user grants become option items sorted by
 * name. Both mark entries that are already present in the given permissions through
 * containsPermittedId.
 */
package app.formview3

import app.base.AppDispatchers
import app.listitem.ListItem
import app.session.AppDataCache
import app.ui.util.IdListHelper
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.User
import com.caltedor.android.model.formview.FormPermissionServer
import kotlinx.coroutines.withContext

class ProcessPermissionSelectionList :
    SuspendOperation<FormPermissionGrant, ArrayList<ListItem>>() {

    override suspend fun execute(input: FormPermissionGrant): ArrayList<ListItem> =
        withContext(AppDispatchers.defaultDispatcher) {
            when (input) {
                is FormPermissionGrant.RolePermissionGrant -> {
                    // A role is shown when its id matches a permitted id, and a missing role name
                    // becomes an empty title.
                    val items: List<ListItem.TitleItem>? = input.roles?.map { role ->
                        ListItem.TitleItem(
                            id = role.roleId,
                            show = containsPermittedId(role.roleId, input.permissions),
                            titleName = role.roleName ?: ""
                        )
                    }

                    // Null roles give an empty list rather than null.
                    items?.let { IdListHelper.toArrayList(it) } ?: arrayListOf()
                }
                is FormPermissionGrant.UserPermissionGrant -> {
                    // Users are enabled when already permitted and selected when they match the
                    // cached current user. Sorting happens before mapping, so the list order
                    // follows names.
                    val items: List<ListItem.OptionItem> =
                        input.users.sortedWith(UserNameComparator()).map { user: User ->
                            ListItem.OptionItem(
                                id = user.id,
                                enable = containsPermittedId(user.id, input.permissions),
                                selected = (user.id == AppDataCache.currentUser?.id),
                                optionTitle = user.name ?: "",
                                optionDescription = user.pictureData
                            )
                        }

                    IdListHelper.toArrayList(items)
                }
            }
        }

    /**
     * Null grants count as no match.
     */
    private fun containsPermittedId(userid: String, grants: List<FormPermissionServer>?) =
        grants?.any { grantedRoleId ->
            grantedRoleId.permittedId == userid
        } ?: false


    class UserNameComparator : Comparator<User> {
        override fun compare(user1: User?, user2: User?): Int {
            // compareValues orders a null name before any non-null one and compares the rest by
            // natural String ordering, which is case-sensitive, so "Zed" sorts before "adam".
            return compareValues(user1?.name, user2?.name)
        }
    }
}
