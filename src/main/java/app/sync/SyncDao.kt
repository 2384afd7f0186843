/*
 * Storage contract for queued SyncData rows; SyncManager treats an update result above zero as
 * success.
 */
package app.sync

import androidx.lifecycle.LiveData

interface SyncDao {

    fun observeAll(): LiveData<List<SyncData>>

    fun insert(data: SyncData): Long

    fun update(data: SyncData): Int

    fun deleteById(id: Long): Int

    fun deleteAll()

    fun getCount(): Long

    fun updateStatus(id: Long, status: Int): Int

    fun getAll(): List<SyncData>
}
