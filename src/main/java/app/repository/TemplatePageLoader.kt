/*
 * Wraps the first-page template fetch for one query as a suspend call. Invoking it calls
 * MarketPlaceRepoImp.fetchTemplatesPage with true first and 0 last, and passes the query, both
 * LiveData objects and the paging callback through unchanged.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.paging.ResponseMeta
import com.caltedor.android.model.marketplace.AppTemplate
import androidx.paging.ItemKeyedDataSource

class TemplatePageLoader(
        private val repo: MarketPlaceRepoImp,
        private val query: String,
        private val loadingState: MutableLiveData<Int>,
        private val pagingSource: ItemKeyedDataSource.LoadInitialCallback<AppTemplate>,
        private val resultData: MutableLiveData<ResponseMeta>

		) {
	/**
	 * Suspends until fetchTemplatesPage returns; results reach the caller through pagingSource and
	 * the LiveData objects, not through a return value.
	 */
	suspend operator fun invoke() {
		repo.fetchTemplatesPage(true, query, loadingState, pagingSource, resultData, 0)
	}
}
