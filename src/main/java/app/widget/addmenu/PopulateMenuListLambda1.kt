/*
 * Suspending call that loads the record role privileges for one client and app from the
 * repository.
 */
package app.widget.addmenu

class PopulateMenuListLambda1(
    private val factory: AddMenuRemoteViewsFactory,
    private val clientId: Long,
    private val appId: String
) {
    suspend operator fun invoke() = factory.repository.getRecordRolePrivileges(clientId, appId)
}
