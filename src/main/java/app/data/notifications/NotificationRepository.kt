/*
 * Thin pass-through over NotificationDao. Only insertAll reshapes its result: it returns the first
 * Long from the batch insert, or null if the list is empty.
 */
package app.data.notifications

import javax.inject.Inject

class NotificationRepository @Inject constructor(val dao: NotificationDao) {
    fun insertAll(data: QueueItem): Long? = dao.insertAll(data).firstOrNull()

    fun deleteById(id: String): Int = dao.deleteById(id)

    fun getAll(): List<QueueItem> = dao.getAll()

    fun getAllIds(): List<QueueItem>? = dao.getAllIds()

    fun refresh() = dao.refresh()
}
