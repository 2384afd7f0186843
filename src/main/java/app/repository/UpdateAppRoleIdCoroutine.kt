/*
 * When invoked, updates the stored role id of one app through the repository's DAO.
 */
package app.repository

class UpdateAppRoleIdCoroutine(private val repository: MainRepository,
                               private val appId: String,
                               private val roleId: String) {

    suspend operator fun invoke() {
        repository.dao.updateAppRoleId(appId, roleId)
    }
}
