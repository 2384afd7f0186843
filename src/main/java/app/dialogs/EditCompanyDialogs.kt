package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.clientdetails.CompanyInformationFragment
import com.caltedor.android.R
import com.caltedor.android.model.ClientDetails
import companyinfo.viewmodel.EditCompanyInformationViewModel

/** The company information screen's view model, shared through the hosting activity. */
private fun DialogFragment.companyViewModel(): EditCompanyInformationViewModel =
    ViewModelProvider(requireActivity())[EditCompanyInformationViewModel::class.java]

/** Edits the company's name and email, and saves them on the client's details. */
class EditCompanyInformationDialog : DialogFragment() {
    /** The company information screen that opened this dialog. */
    @JvmField
    var parentFragment: CompanyInformationFragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val details = companyViewModel().clientDetails.value
        val nameInput = EditText(requireContext()).apply { setText(details?.name) }
        val emailInput = EditText(requireContext()).apply {
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            setText(details?.email)
        }
        val fields = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(nameInput)
            addView(emailInput)
        }
        return AlertDialog.Builder(requireContext())
            .setView(fields)
            .setPositiveButton(R.string.save) { _, _ ->
                save(details) {
                    name = nameInput.text.toString().trim()
                    email = emailInput.text.toString().trim()
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}

/** Edits the company's website, and saves it on the client's details. */
class EditCompanyWebsiteDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val details = companyViewModel().clientDetails.value
        val websiteInput = EditText(requireContext()).apply {
            inputType = InputType.TYPE_TEXT_VARIATION_URI
            setText(details?.website)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.website)
            .setView(websiteInput)
            .setPositiveButton(R.string.save) { _, _ ->
                save(details) { website = websiteInput.text.toString().trim() }
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}

/** Applies the edit to the loaded details and saves them; with no details loaded nothing is saved. */
private fun DialogFragment.save(details: ClientDetails?, edit: ClientDetails.() -> Unit) {
    details ?: return
    details.edit()
    companyViewModel().updateClient(details)
}
