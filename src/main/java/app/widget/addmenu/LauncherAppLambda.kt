/*
 * Suspending call that fetches the app from the provider's launcherRepo.
 */
package app.widget.addmenu

import com.caltedor.android.view.widget.AddMenuListWidgetProvider

class LauncherAppLambda(
    private val provider: AddMenuListWidgetProvider
) {
    suspend operator fun invoke() = provider.launcherRepo.getApp()
}
