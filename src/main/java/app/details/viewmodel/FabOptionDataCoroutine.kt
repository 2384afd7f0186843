/*
 * Gets the add options for the details screen from the getViewDetailsFabOptions use case, passing
 * the view model's organization ID, app ID and schema.
 */
package app.details.viewmodel

import app.details.ParamViewDetailsFabOptions
import app.session.AppDataCache
import com.caltedor.android.model.FabOption

class FabOptionDataCoroutine(private val viewModel:DetailsViewModel) {
    /**
     * The cast checks only that the result is an ArrayList; the element types are not checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): ArrayList<FabOption> {
        val _schema = viewModel.schema

        // The caller puts the options into fabOptions on the main thread.
        return viewModel.getViewDetailsFabOptions.execute(
            ParamViewDetailsFabOptions(AppDataCache.AppIdentification(viewModel.organizationId,viewModel.appId),_schema)) as ArrayList<FabOption>
    }
}
