/*
 * Asks the view model to load each of the configuration's item configs in turn, each with false.
 */
package details

import com.caltedor.android.model.details.DetailsOverviewConfiguration

suspend fun checkAndUpdateOverviewData(
    item: DetailsOverviewConfiguration,
    viewModel: DetailsOverviewViewModel
    ) {
    item.itemConfigs.forEach {
        viewModel.loadItem(it,false)
    }
}
