package app.appselection

import app.session.AppDataCache
import com.caltedor.android.view.apploader.AppSelectionActivity
import com.caltedor.android.view.marketplace.AppMarketPlaceActivity

/** Drawer action: opens the marketplace for the current user and client, with the client's privileges. */
class OpenAppMarketPlaceAction(private val activity: AppSelectionActivity) : () -> Unit {
    override fun invoke() {
        val client = AppDataCache.currentClient
        AppMarketPlaceActivity.launch(
            activity,
            AppDataCache.currentUser?.id,
            client?.id ?: 0L,
            client?.hasAppCreatePrivilege ?: false,
            client?.hasTemplateCreatePrivilige ?: false
        )
    }
}
