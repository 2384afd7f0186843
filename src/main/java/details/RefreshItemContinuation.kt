/*
 * Reloads a single overview item through the view model, passing true.
 */
package details

import com.caltedor.android.model.details.DetailsOverviewItem

suspend fun refreshItem(viewModel: DetailsOverviewViewModel,item: DetailsOverviewItem) {
    viewModel.loadItem(item,true)
}
