/*
 * Holds the sync state as LiveData. Each new syncState value makes switchMap derive syncResults
 * again through SyncStateMapper and drop the previous source.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.base.BaseViewModel
import app.mapping.SyncStateMapper
import app.sync.SyncData
import app.sync.SyncManager

class SyncViewModel(val syncManager: SyncManager) : BaseViewModel() {
    val syncState = MutableLiveData<Int>()
    val syncResults: LiveData<List<SyncData>> =
        Transformations.switchMap(syncState, SyncStateMapper(this))
}
