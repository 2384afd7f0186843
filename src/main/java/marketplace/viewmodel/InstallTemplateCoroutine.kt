/*
 * Installs the loaded template as an app named appName for the cached user and publishes the
 * Result to appLiveData while loadingLiveData is true. appTemplate must already be set by a
 * successful details load.
 */
package marketplace.viewmodel

import app.session.AppDataCache
import com.caltedor.android.model.marketplace.ParamInstallTemplate
import marketplace.ParamInstallTemplateApp

/**
 * Install Template coroutine
 */
class InstallTemplateCoroutine(
    private val viewModel: TemplateDetailsViewModel,
    private val appName: String
) {

    suspend operator fun invoke() {
        viewModel.loadingLiveData.value = true

        // A null cached user, email or template id throws through !! before the request is made.
        val user = AppDataCache.currentUser!!
        val param = ParamInstallTemplateApp(
            email = user.email!!,
            paramInstallTemplate = ParamInstallTemplate(
                viewModel.appTemplate.templateId!!,
                appName
            )
        )

        val value = viewModel.installTemplateFromMarket.execute(param)

        viewModel.appLiveData.value = value

        viewModel.loadingLiveData.value = false
    }

}
