/*
 * Handles the back and save buttons of the contact edit screen, with mode 0 for back and any other
 * value for save. Save checks the email and phone number before it writes the contact fields into
 * the client and calls updateClient. When a check fails, it posts a string resource id to
 * errorCode instead of saving.
 */
package app.clientdetails

import android.view.View
import android.widget.EditText
import app.event.SingleEvent
import app.util.isValidEmail
import app.workflow.KeyboardUtils
import com.caltedor.android.R

/**
 * Click handlers for [EditBasicInformationFragment].
 */
class EditContactClickListener(
    private val fragment: EditBasicInformationFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) = when (mode) {
        0 -> {
            KeyboardUtils.hideKeyboard(fragment.requireContext(), v)
            fragment.goBack()
        }
        else -> {
            KeyboardUtils.hideKeyboard(fragment.requireContext(), v)

            val viewModel = fragment.viewModel
            val contactPerson =
                fragment.requireView().findViewById<EditText>(R.id.contactPersonEt).text.toString().trim()
            val contactEmail =
                fragment.requireView().findViewById<EditText>(R.id.contactEmailEt).text.toString().trim()
            // This holds the phone view itself, not its text; its number is read in the branches
            // below.
            val contactNumber = fragment.phoneEditText
            val isValidEmail = contactEmail.isValidEmail()

            // An empty email is allowed, and only a non-empty one that fails isValidEmail blocks
            // saving. For example, "abc" posts the error, while "" goes on to the phone checks.
            if (!isValidEmail && contactEmail.isNotEmpty()) {
                viewModel.errorCode.value = SingleEvent(R.string.error_invalid_email)
            } else if (contactNumber.a()) {
                viewModel.clientDetails.value?.apply {
                    contacts.apply {
                        this.primaryContactPerson = contactPerson
                        this.primaryContactEmail = contactEmail
                        this.primaryContactNumber = contactNumber.phoneNumber.toString()
                    }
                    viewModel.updateClient(this)
                }
            } else {
                // When a() is false, an empty number is still saved, so the number can be cleared;
                // a non-empty number posts invalid_phone_number and nothing is saved.
                if (contactNumber.phoneNumber.isEmpty()) {
                    viewModel.clientDetails.value?.apply {
                        contacts.apply {
                            this.primaryContactPerson = contactPerson
                            this.primaryContactEmail = contactEmail
                            this.primaryContactNumber = contactNumber.phoneNumber.toString()
                        }
                        viewModel.updateClient(this)
                    }
                } else {
                    viewModel.errorCode.value = SingleEvent(R.string.invalid_phone_number)
                }
            }
            Unit
        }
    }
}
