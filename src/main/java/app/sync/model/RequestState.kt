/*
 * Sealed set of request states: an idle singleton, plus variants carrying a loaded save record, a
 * single page item with its nullable page key, a selected input request, or a location result. The
 * paged and location variants also keep their EntityDataConfig.
 */
package app.sync.model

import telsania.EntityDataConfig
import app.event.Result
import app.form.ParamSaveRecord
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Location

sealed class RequestState {

    object Idle : RequestState()

    class DataLoaded(
        val data: ParamSaveRecord
    ) : RequestState()

    class PagedLoaded(
        val requestParam: EntityDataConfig,
        val pageKey: String?,
        val pageData: PagingItem?
    ) : RequestState()

    class Selected(
        val inputRequest: InputRequest
    ) : RequestState()

    class LocationLoaded(
        val requestParam: EntityDataConfig,
        val paramLocationResult: Result<Location>
    ) : RequestState()

}
