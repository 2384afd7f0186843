/*
 * Puts the first app of the list in the fragment's view model as the selected app; an empty list
 * throws.
 */
package app.menu

import com.caltedor.android.model.App
import com.caltedor.android.view.main.fragments.AppSelectionFragment

suspend fun loadFirstApp(fragment: AppSelectionFragment, apps: List<App>) {
    fragment.viewModel.updateSelectedApp(apps[0])
}
