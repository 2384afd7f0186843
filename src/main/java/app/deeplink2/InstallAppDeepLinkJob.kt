package app.deeplink2

import com.caltedor.android.model.App
import com.caltedor.android.model.PermissionException
import com.caltedor.android.model.UserNotFoundException
import com.caltedor.android.model.UserViewModel
import com.caltedor.android.model.deeplink.DeepLinkType
import app.base.AppDispatchers
import app.event.SingleEvent
import app.session.AppDataCache
import kotlinx.coroutines.withContext

/**
 * Installs the app for the template in the link, or reuses an installed app built from that
 * template, for the currently selected client.
 */
suspend fun DeepLinkViewModel.processAppInstallationDeepLink(deepLinkType: DeepLinkType.InstallApp) {
    val user = prepareLoginUseCase.execute(Any()) as UserViewModel?
    if (user == null) {
        //not valid user
        deepLinkManager.savePostponedDeepLink(deepLinkType)
        // A sign-up link is re-emitted so the sign-up flow can run, while other links report a
        // missing user. Both are saved first so they can resume after login.
        if (deepLinkType.isSignUp == true) {
            deepLinkTypeEvent.value = SingleEvent(deepLinkType)
        } else {
            errorEvent.value = SingleEvent(
                UserNotFoundException(
                    "logged in user not found"
                )
            )
        }
        return
    }

    //find if there's already installed app with given template id
    val selectedClient = user.clients!!.firstOrNull { it.isSelected }!!
    if (!selectedClient.hasAppCreatePrivilege) {
        //client has no privilege to install app
        errorEvent.value = SingleEvent(
            PermissionException.AppInstallPermissionNotFound(deepLinkType.templateRefID)
        )
        return
    }

    var foundApp: App? = null

    //run the lookup on the background dispatcher
    withContext(AppDispatchers.defaultDispatcher) {
        foundApp = loadAppListUseCase
            .execute(selectedClient.id)
            .firstOrNull { it.templateId == deepLinkType.templateRefID }
    }

    // The user's email is stored in templateId, not a template reference.
    templateId = user.email

    // Applies the user to the global cache only when nothing is cached, so an existing cached user
    // is never replaced.
    AppDataCache.currentUser ?: run {
        //set logged in user
        AppDataCache.applyUserViewModel(user)
    }

    if (foundApp == null) {
        //there's no installed app, so lets install the app
        installApp(deepLinkType.templateRefID, null)
    } else {
        //we've found installed app
        appName = deepLinkType.templateRefID
        app = foundApp
        permissionState.value = SingleEvent(true)
    }
}
