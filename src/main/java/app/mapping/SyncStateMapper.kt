package app.mapping

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.sync.SyncData
import app.viewmodel.SyncViewModel

/**
 * Maps each sync state the screen sets to the live list of queued sync records it shows.
 */
class SyncStateMapper(private val viewModel: SyncViewModel) : Function<Int, LiveData<List<SyncData>>> {
    override fun apply(state: Int): LiveData<List<SyncData>> = viewModel.syncManager.repo.dao.observeAll()
}
