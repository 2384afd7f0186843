/*
 * Shows a loading screen while the activity-wide selection view model loads app configuration, and
 * turns loading errors into a toast plus a next step. onCreate hides the keyboard, gets the view
 * model and starts the load, forcing a reload if the "ReloadConfig" argument asks for it. It then
 * clears a stored preference set. onStart colours the status bar and onViewCreated watches for
 * errors. An error about an unknown app deletes that app and refreshes the list; any other error
 * returns to app selection.
 */
package app.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.selection.AppSelectionViewModel
import app.selection.deleteAppAndRefreshAppList
import kotlinx.coroutines.launch
import app.workflow.KeyboardUtils
import com.caltedor.android.R
import com.caltedor.android.model.SharedPreferenceUtils
import com.caltedor.android.model.exceptions.AppNotFoundException
import com.caltedor.android.model.exceptions.getLocalizedMessage

class ConfigurationLoadFragment : BaseFragment() {

    /**
     * Must be assigned before onCreate runs, because reading an unset lateinit property throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Fetched through requireActivity(), so the instance is shared with other fragments of the
     * same activity.
     */
    lateinit var viewModel: AppSelectionViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        KeyboardUtils.hideKeyboard(requireActivity())

        // Gives false when there are no arguments or the key is absent.
        val reloadConfig = arguments?.getBoolean("ReloadConfig", false) ?: false

        //Re-initializing view model
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[AppSelectionViewModel::class.java]

        // Placed in onCreate, so loading starts again whenever the fragment is created anew.
        viewModel.startLoadingAppConfiguration(reloadConfig)

        SharedPreferenceUtils.clearPreference(requireContext(), "SPAppSettings")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_configuration_load, container, false)
    }

    override fun onStart() {
        super.onStart()

        val window = requireActivity().window
        window?.apply {
            // clear FLAG_TRANSLUCENT_STATUS flag:
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // finally change the color
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so errors stop arriving once this fragment's view is
        // destroyed.
        viewModel.errors.observe(viewLifecycleOwner, ObserverAdapter { exception ->
            Toast.makeText(
                lifecycleActivity,
                exception.getLocalizedMessage(requireContext()),
                Toast.LENGTH_SHORT
            ).show()

            if (exception is AppNotFoundException) {
                // Uses the app id carried by the exception to choose the stored app to remove
                // before the list is reloaded.
                viewModel.scope.launch { viewModel.deleteAppAndRefreshAppList(exception.appId) }
            } else {
                viewModel.showAppSelectionPage()
            }
        })
    }
}
