/*
 * Holds state for a layout map hierarchy dialog: the search use case it is built with, LiveData
 * for the loading flag and a one-time hierarchy result, and the app identification that
 * searchLayoutmapHierarchy reads.
 */
package telsania

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.event.SingleEvent
import app.search.SearchLayoutMapHierarchyRecords
import app.session.AppDataCache
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ApiResponse
import java.util.ArrayList

class LayoutMapHierarchyDialogViewModel(
    val searchLayoutMapHierarchyRecords: SearchLayoutMapHierarchyRecords

) : BaseViewModel() {

    /**
     * Must be assigned before searchLayoutmapHierarchy runs, or reading it throws.
     */
    lateinit var appIdentification: AppDataCache.AppIdentification
    val loadingState = MutableLiveData<Boolean>()
    val hierarchyResult = MutableLiveData<SingleEvent<ApiResponse<ArrayList<PagingItem>>>>()
}
