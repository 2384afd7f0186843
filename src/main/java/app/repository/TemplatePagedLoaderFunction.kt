/*
 * Adapts template loading to a three-argument function that a paging data source can call for its
 * initial load. Each call creates a fresh loading-state LiveData, starts a TemplatePageLoader in
 * repo.scope and returns that LiveData at once, so the caller can observe progress while the
 * coroutine runs.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.paging.ResponseMeta
import com.caltedor.android.model.marketplace.AppTemplate
import kotlinx.coroutines.launch
import androidx.paging.ItemKeyedDataSource

class TemplatePagedLoaderFunction(
		private val repo: MarketPlaceRepoImp,
		private val query: String,
		private val state: MutableLiveData<ResponseMeta>
		) :
		Function3<ItemKeyedDataSource.LoadInitialParams<Int>, ItemKeyedDataSource.LoadInitialCallback<AppTemplate>, Int, MutableLiveData<Int>> {

	override fun invoke(
			requestedLoadParams: ItemKeyedDataSource.LoadInitialParams<Int>,
			callback: ItemKeyedDataSource.LoadInitialCallback<AppTemplate>,
			requestedSet: Int
	): MutableLiveData<Int> {

		// A new object on every call, so two loads never share one state.
		val loadingState = MutableLiveData<Int>()
		repo.scope.launch {
			TemplatePageLoader(repo, query, loadingState, callback, state).invoke()
		}
		// Returned before the launched coroutine has done its work, so observers may see no value
		// yet.
		return loadingState
	}
}
