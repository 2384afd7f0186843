/*
 * Suspending call that fetches the client from the provider's launcherRepo.
 */
package app.widget.addmenu

import com.caltedor.android.view.widget.AddMenuListWidgetProvider

class LauncherClientLambda(
    private val provider: AddMenuListWidgetProvider
) {
    suspend operator fun invoke() = provider.launcherRepo.getClient()
}
