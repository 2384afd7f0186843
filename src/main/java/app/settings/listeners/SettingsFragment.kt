/*
 * Runs the settings screen. onViewCreated takes the SettingsViewModel scoped to the host activity
 * from viewModelFactory and wires buttons to SpoofSettingsClickListener and LiveData to
 * SettingsObserver, each with its own integer code; it then launches the loaders and seeds the
 * flags from AppDataCache. Switch toggles reach onCheckedChanged, which starts the matching update
 * coroutine in the view model's scope. The template version result is handled inline: it offers an
 * install dialog or shows a toast, and errors become toasts. viewModelFactory must be assigned
 * before onViewCreated.
 */
package app.settings.listeners

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.cloud.files.DismissListener
import app.dialog.WaitLoaderDialog
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.formview.DialogClickListener
import app.session.AppDataCache
import app.settings.loadLanguageSettings
import app.settings.loadMenuGroupSettings
import app.settings.loadReadLoudSuggestion
import app.settings.loadSelsaRioTimeOut
import app.settings.SettingsViewModel
import app.settings.SpoofTimeOutLoader
import app.settings.UpdateMenuGroupSettings
import app.settings.UpdateReadLoudSuggestion
import com.caltedor.android.R
import com.caltedor.android.model.NetworkException
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.exceptions.ServerException
import kotlinx.coroutines.launch

class SettingsFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener {
    lateinit var viewModel: SettingsViewModel
    /**
     * Must be set before onViewCreated runs, because that is where the view model is first
     * obtained; this class never assigns it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var settingsManager: WaitLoaderDialog? = null

    /**
     * Maps a failure to a user message: NetworkException gives the network warning,
     * ServerException gives the server warning, and anything else gives the local-error warning.
     */
    fun getErrorMessage(exception: Exception): String {
        return if (exception is NetworkException) getString(R.string.network_error_warning) else if (exception is ServerException) getString(
            R.string.server_side_error_warning
        ) else getString(R.string.local_error_warning)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Matches the toggled switch's id against the switch found in the current view, so this
        // needs the fragment to have a view. Changes from any other button match neither branch
        // and are ignored.
        if (buttonView.id == view!!.findViewById<SwitchCompat>(R.id.switchShouldReadOut).id) {
            // The write runs in a coroutine launched on the view model's scope, so the callback
            // returns without waiting for it.
            viewModel.scope.launch {
                UpdateReadLoudSuggestion(
                    viewModel,
                    isChecked
                ).update()
            }
        } else if (buttonView.id == view!!.findViewById<SwitchCompat>(R.id.switchShowMenuInGroup).id) {
            viewModel.scope.launch {
                UpdateMenuGroupSettings(
                    viewModel,
                    isChecked
                ).update()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_main_settings,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the settings title is put back into versionText whenever this
        // fragment returns.
        viewModel.versionText.value = getString(R.string.settings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to requireActivity(), so this fragment shares one SettingsViewModel instance with
        // the activity and with anything else using that owner and factory.
        viewModel =
            ViewModelProvider(
                requireActivity(), viewModelFactory
            )[SettingsViewModel::class.java]

        // Click codes 0 to 8 and observer codes 0 to 11 are each used once in this method, so each
        // code picks out one control or one LiveData for the shared listener classes.
        requireView().findViewById<ImageView>(R.id.selsaRioMinus)
            .setOnClickListener(SpoofSettingsClickListener(this, 5))
        viewModel.selsaRioTimeOut
            .observe(
                viewLifecycleOwner,
                SettingsObserver(
                    this,
                    9
                )
            )
        requireView().findViewById<ImageView>(R.id.selsaRioAdd)
            .setOnClickListener(SpoofSettingsClickListener(this, 6))
        viewModel.isSaving
            .observe(
                viewLifecycleOwner,
                SettingsObserver(this, 10)
            )
        requireView().findViewById<ImageView>(R.id.spoofMinus)
            .setOnClickListener(SpoofSettingsClickListener(this, 7))
        viewModel.spoofTimeOut
            .observe(
                viewLifecycleOwner,
                SettingsObserver(this, 11)
            )
        requireView().findViewById<ImageView>(R.id.spoofAdd)
            .setOnClickListener(SpoofSettingsClickListener(this, 8))
        requireView().findViewById<SwitchCompat>(R.id.switchShouldReadOut)
            .setOnCheckedChangeListener(this)
        requireView().findViewById<SwitchCompat>(R.id.switchShowMenuInGroup)
            .setOnCheckedChangeListener(this)
        // The menu-group option is shown only when flagMap holds exactly true for the key built
        // from the current client and app. A missing or null entry hides it, and a missing client
        // or app makes the key use default ids.
        val isSearchMenuGroupEnabled =
            AppDataCache.flagMap[
                AppDataCache.AppIdentification(
                    AppDataCache.currentClient?.id ?: 0L,
                    AppDataCache.currentApp?.id ?: ""
                )
            ] == true


        if (isSearchMenuGroupEnabled) requireView().findViewById<LinearLayout>(R.id.searchMenuGroupLayout)
            .setVisibility(View.VISIBLE) else requireView().findViewById<LinearLayout>(R.id.searchMenuGroupLayout)
            .setVisibility(View.GONE)
        requireView().findViewById<Button>(R.id.checkUpdateButton)
            .setOnClickListener(SpoofSettingsClickListener(this, 0))
        requireView().findViewById<LinearLayout>(R.id.rollBackButton)
            .setOnClickListener(SpoofSettingsClickListener(this, 4))
        viewModel.templateInstallResult.observe(viewLifecycleOwner, SettingsObserver(this, 1))
        // On success, the returned version is compared with the current app's version, or with
        // null when no app is selected.
        viewModel.templateEvents
            .observe(viewLifecycleOwner, ObserverAdapter { result: Result<String> ->
                if (result is SuccessResult) {
                    // If isVersionDifferent returns true, a dialog offers the install: yes passes
                    // the result to DialogClickListener and no just dismisses. Otherwise a long
                    // toast says the latest version is installed.
                    if (viewModel.isVersionDifferent(
                            result.data as String?,
                            if (AppDataCache.currentApp != null)
                                AppDataCache.currentApp
                                    ?.currentVersion else null
                        )
                    ) AlertDialog.Builder(
                        requireContext()
                    )
                        .setMessage(getString(R.string.want_latest_version_install, result.data))
                        .setPositiveButton(
                            R.string.str_yes,
                            DialogClickListener(this, result)
                        )
                        .setNegativeButton(R.string.str_no, DismissListener.NOOP)
                        .create().show() else Toast.makeText(
                        requireContext(),
                        R.string.latest_version_installed,
                        Toast.LENGTH_LONG
                    )
                        .show()
                } else if (result is ErrorResult) {
                    // Errors show the message chosen by getErrorMessage; any other Result type is
                    // ignored.
                    Toast.makeText(
                        requireContext(),
                        getErrorMessage(result.exception),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
        viewModel.isTemplateUpdating
            .observe(viewLifecycleOwner, SettingsObserver(this, 2))
        viewModel.isLoading
            .observe(viewLifecycleOwner, SettingsObserver(this, 3))
        viewModel.isTemplateChecking
            .observe(viewLifecycleOwner, SettingsObserver(this, 4))
        viewModel.isSpoofChecking
            .observe(viewLifecycleOwner, SettingsObserver(this, 5))
        viewModel.isSelsaRioChecking
            .observe(viewLifecycleOwner, SettingsObserver(this, 6))
        viewModel.isUpdateAllowed
            .observe(viewLifecycleOwner, SettingsObserver(this, 7))
        viewModel.isAppReady
            .observe(viewLifecycleOwner, SettingsObserver(this, 8))
        viewModel.languageSettings
            .observe(viewLifecycleOwner, SettingsObserver(this, 0))
        requireView().findViewById<Button>(R.id.detailsStyleChangeButton)
            .setOnClickListener(SpoofSettingsClickListener(this, 1))
        requireView().findViewById<Button>(R.id.languageChangeButton)
            .setOnClickListener(SpoofSettingsClickListener(this, 2))
        requireView().findViewById<LinearLayout>(R.id.changeSelsaRio)
            .setOnClickListener(SpoofSettingsClickListener(this, 3))
        // The five loaders start as separate coroutines after all observers are registered, and
        // nothing sets their order relative to one another.
        viewModel.scope.launch { viewModel.loadLanguageSettings() }
        viewModel.scope.launch { viewModel.loadSelsaRioTimeOut() }
        viewModel.scope.launch { SpoofTimeOutLoader(viewModel).load() }
        viewModel.scope.launch { viewModel.loadReadLoudSuggestion() }
        viewModel.scope.launch { viewModel.loadMenuGroupSettings() }
        // Keeps only the schemas whose appId matches the current app, here using mapNotNull as a
        // filter. A missing map entry gives an empty list.
        val uiSchemaList: List<UISchema> =
            AppDataCache.uiSchemaListMap[AppDataCache.currentAppIdentification]
                ?.mapNotNull {
                    if (it.appId == AppDataCache.currentApp?.id) it else null
                } ?: ArrayList()

        // Template checking is on only when at least one schema belongs to the current app.
        viewModel.isTemplateChecking.value = uiSchemaList.isNotEmpty()
        // Requires an exact, case-sensitive match on the module name.
        viewModel.isSpoofChecking.value =
            AppDataCache.biometricModuleName == "FACE"

        // True when the current app has a non-empty templateId; a missing app counts as empty.
        viewModel.isSelsaRioChecking.value =
            !AppDataCache.currentApp?.templateId.isNullOrEmpty()
        // Ready needs a non-empty templateId and a current client with app-create privilege, and
        // update also needs a non-empty previousVersion. For example, templateId T1,
        // previousVersion null and a privileged client give ready true and update false.
        viewModel.isAppReady.value =
            (!AppDataCache.currentApp?.templateId.isNullOrEmpty() && AppDataCache.currentClient != null && AppDataCache.currentClient!!.hasAppCreatePrivilege)
        viewModel.isUpdateAllowed.value =
            (!AppDataCache.currentApp?.templateId.isNullOrEmpty() && !AppDataCache.currentApp?.previousVersion.isNullOrEmpty() && AppDataCache.currentClient != null && AppDataCache.currentClient!!.hasAppCreatePrivilege)
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
