/*
 * One Observer class serves every settings LiveData, and the index given at construction picks the
 * branch in onChanged, so each instance must be registered on the matching LiveData. Boolean
 * values drive visibility, enablement and one shared blocking loader dialog, while the template
 * install result either reloads configuration or shows a toast.
 */
package app.settings.listeners

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.dialog.WaitLoaderDialog
import app.event.ErrorResult
import app.event.SuccessResult
import app.settings.ReloadAppVersionInfo
import com.caltedor.android.R
import com.caltedor.android.model.LanguageSettings
import kotlinx.coroutines.launch

/**
 * Observer of the [SettingsFragment] LiveData; [index] tells which one: 0 language, 1 template
 * install result, 2 template updating, 3 loading, 4 template check, 5 spoof check, 6 ready mode
 * check, 7 roll back allowed, 8 app ready, 9 ready mode time-out, 10 saving, 11 spoof time-out.
 */
class SettingsObserver(private val fragment: SettingsFragment, private val index: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Updates that arrive while the fragment has no view are dropped.
        val root = fragment.view ?: return
        // Only a Boolean true shows a view; null, false or any other value hides it.
        val shown = if (value == true) View.VISIBLE else View.GONE
        when (index) {
            0 -> root.findViewById<TextView>(R.id.selectedLanguageTv).text = when (value) {
                is LanguageSettings.AppSupported -> value.language.name
                else -> fragment.getString(R.string.device_default)
            }
            1 -> when (value) {
                // The installed version is stored and the app configuration reloaded.
                is SuccessResult<*> -> fragment.viewModel.scope.launch {
                    ReloadAppVersionInfo(fragment.viewModel, fragment.requireContext()).reload()
                }
                is ErrorResult -> Toast.makeText(fragment.requireContext(), fragment.getErrorMessage(value.exception), Toast.LENGTH_LONG).show()
            }
            // Indexes 2, 3 and 10 share the single loader stored on the fragment. A true value
            // opens it only when none is open, so overlapping true values give one dialog. Any
            // value that is not true closes it and clears the field, even while another of these
            // flags is still true.
            2, 3, 10 -> if (value == true) {
                if (fragment.settingsManager == null) {
                    fragment.settingsManager = WaitLoaderDialog().apply { isCancelable = false }
                    fragment.settingsManager?.show(fragment.childFragmentManager, null)
                }
            } else {
                fragment.settingsManager?.dismiss()
                fragment.settingsManager = null
            }
            4 -> root.findViewById<View>(R.id.checkUpdateButton).visibility = shown
            5 -> root.findViewById<View>(R.id.spoofSettingsLayout).visibility = shown
            6 -> root.findViewById<View>(R.id.changeSelsaRio).visibility = shown
            7 -> root.findViewById<View>(R.id.rollBackButton).visibility = shown
            8 -> root.findViewById<View>(R.id.checkUpdateButton).isEnabled = value == true
            9 -> root.findViewById<TextView>(R.id.selsaRioTimeOutTv).text = value?.toString()
            else -> root.findViewById<TextView>(R.id.spoofTimeOutTv).text = value?.toString()
        }
    }
}
