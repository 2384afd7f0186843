/*
 * Fetches details for the cached current client and, on success with a logo, swaps only the logo
 * into the existing list state.
 */
package app.selection

import app.session.AppDataCache
import app.event.SuccessResult
import app.main.AppListState
import com.caltedor.android.model.ClientDetails

internal suspend fun AppSelectionViewModel.loadClientDetails() {
    // Does nothing when no client is selected.
    AppDataCache.currentClient?.let {
        val result = getClientDetails.execute(it.id)
        // The star check cannot confirm the type argument, hence the unchecked cast.
        if (result is SuccessResult<*>) {
            (result as SuccessResult<ClientDetails>).data?.let { clientDetails ->
                clientDetails.logo?.let { logo ->
                    // Same state with the client's logo replaced
                    appListState.value = appListState.value?.run {
                        // When the state is null, run is skipped and it stays null.
                        copy(clientLogo = logo)
                    }
                }
            }
        }
    }
}
