/*
 * Suspending read and write of a stored boolean flag about in-app update notification.
 */
package app.repository

interface InAppUpdateRepository {

	suspend fun getNotifiedInfo(): Boolean

	suspend fun setNotifyInfo(value: Boolean)
}
