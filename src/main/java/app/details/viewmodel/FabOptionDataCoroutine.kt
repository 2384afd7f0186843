package app.details.viewmodel

import app.details.ParamViewDetailsFabOptions
import app.session.AppDataCache

class FabOptionDataCoroutine(private val viewModel:DetailsViewModel) {
    private val liveData = viewModel.fabOptions
    suspend operator fun invoke() {
        // Schema is read once so the params are built from a single snapshot.
        val _schema = viewModel.schema

        // Assigning value requires the main thread; the options replace any previous list.
        liveData.value=viewModel.getViewDetailsFabOptions.execute(
            ParamViewDetailsFabOptions(AppDataCache.AppIdentification(viewModel.organizationId,viewModel.appId),_schema))
    }
}
