/*
 * Storage contract for QueueItem rows: listing them, counting, single and batch inserts, deleting
 * by id, clearing and refresh.
 */
package app.data.notifications

interface NotificationDao {
    fun getAllIds(): List<QueueItem>?
    fun count():Long
    fun insert(item: QueueItem):Int

    fun insertAll(vararg items: QueueItem):List<Long>

    fun deleteById(id: String):Int

    fun getAll(): List<QueueItem>

    fun clear()

    fun refresh()
}
