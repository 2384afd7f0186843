package app.appselection

import android.app.AlertDialog
import app.selection.logout
import com.caltedor.android.R
import com.caltedor.android.view.apploader.AppSelectionActivity
import kotlinx.coroutines.launch

/**
 * Drawer logout action of [AppSelectionActivity]: asks for confirmation, then logs the user out
 * through the view model, whose messageEvent takes the activity back to login.
 */
class ConfirmLogoutAction(private val activity: AppSelectionActivity) : () -> Any {

    override fun invoke(): Any {
        return AlertDialog.Builder(activity)
            .setMessage(R.string.logout_message)
            .setPositiveButton(R.string.logout) { _, _ ->
                activity.viewModel.scope.launch { activity.viewModel.logout() }
            }
            .setNegativeButton(R.string.str_no, null)
            .show()
    }
}
