/*
 * Hosts each company-information edit step as an activity of its own. The shared base builds
 * EditCompanyInformationViewModel from the activity's factory, then starts two loads on the view
 * model's scope: the client details when a current client exists, and the country codes. After
 * that it places the step's fragment in the container. The website variant shows no fragment: it
 * waits for the loaded details to open a text dialog, writes the entered text back into those
 * details, and finishes once an update result arrives.
 */
package app.clientdetails

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dialog.EditTextDialog
import app.dialog.EditTextDialogListener
import app.dialog.ParamEditTextArgs
import app.session.AppDataCache
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.ThemeCollection
import companyinfo.viewmodel.ClientDetailsLoadCoroutine
import companyinfo.viewmodel.CountryCodeLoadCoroutine
import companyinfo.viewmodel.EditCompanyInformationViewModel
import kotlinx.coroutines.launch

/**
 * One edit step of the company information screen on its own: loads the current client's details
 * into the shared view model and shows the step's fragment.
 */
abstract class ClientDetailsStepActivity : ThemeActivity() {
    lateinit var viewModel: EditCompanyInformationViewModel

    /**
     * Returns the fragment placed in R.id.container, or null to leave the container empty.
     */
    abstract fun createStep(): Fragment?

    override fun getMode(): Int = ThemeCollection.ThemeData.MODE_VIEW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_company_information)
        viewModel = ViewModelProvider(this, viewModelFactory).get(EditCompanyInformationViewModel::class.java)
        // With no current client id, nothing is loaded and loading is left untouched; the country
        // codes still load below.
        AppDataCache.currentClient?.id?.let {
            viewModel.loading.value = true
            viewModel.scope.launch(block = ClientDetailsLoadCoroutine(viewModel, it))
        }
        viewModel.scope.launch(block = CountryCodeLoadCoroutine(viewModel))
        // Runs after both loads have been started, so the step can appear while data is still
        // arriving.
        createStep()?.let { supportFragmentManager.beginTransaction().replace(R.id.container, it).commit() }
    }
}

/** Edits the client's contact person, email and phone number. */
class EditContactActivity : ClientDetailsStepActivity() {
    override fun createStep(): Fragment = EditBasicInformationFragment()
}

/** Edits the client's address. */
class EditAddressActivity : ClientDetailsStepActivity() {
    override fun createStep(): Fragment = EditAddressDetailsFragment()
}

/** Edits the client's website in a text dialog, and saves it once the client's details have loaded. */
class EditWebsiteActivity : ClientDetailsStepActivity(), EditTextDialogListener {
    override fun createStep(): Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new details value reaches this observer, so the tag check keeps at most one website
        // dialog on screen.
        viewModel.clientDetails.observe(this) { details ->
            if (supportFragmentManager.findFragmentByTag(TAG) == null) {
                EditTextDialog().apply {
                    arguments = Bundle().apply {
                        // The dialog receives REQUEST_WEBSITE, the website title and the current
                        // website as its starting text.
                        putParcelable("data", ParamEditTextArgs(REQUEST_WEBSITE, getString(R.string.website), details.website))
                    }
                }.show(supportFragmentManager, TAG)
            }
        }
        // Any update result, whatever its outcome, closes the activity.
        viewModel.updateResult.observe(this) { finish() }
    }

    override fun onTextEntered(requestCode: Int, text: String) {
        // Entered text is dropped if the details have not loaded yet.
        val details = viewModel.clientDetails.value ?: return
        // Edits the loaded details object in place, with the text trimmed, and then sends that
        // same object to updateClient.
        details.website = text.trim()
        viewModel.updateClient(details)
    }

    companion object {
        private const val TAG = "EditWebsiteDialog"
        private const val REQUEST_WEBSITE = 1
    }
}
