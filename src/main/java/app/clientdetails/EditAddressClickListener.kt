/*
 * Handles the back and save buttons of the address edit screen. The fragment creates one listener
 * per button, with mode 0 for back and 1 for save. Save reads the five address fields and the
 * country list from the fragment's view. It writes them into the client held by the fragment's
 * view model and passes that client to updateClient. The fragment observes the result of that
 * update.
 */
package app.clientdetails

import android.view.View
import android.widget.EditText
import app.workflow.KeyboardUtils
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomCountryList

/**
 * Click handlers for [EditAddressDetailsFragment].
 */
class EditAddressClickListener(
    private val fragment: EditAddressDetailsFragment,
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
            var selectedCountry =
                fragment.requireView().findViewById<CustomCountryList>(R.id.countrySpinner).getSelectedCountry()
            // The list's prompt text counts as no choice, so while it still shows the select
            // string the country is stored as an empty string.
            if (selectedCountry == fragment.requireContext().getString(R.string.select)) {
                selectedCountry = ""
            }

            val addressLine1 = fragment.requireView().findViewById<EditText>(R.id.adressLine1Et).text.toString().trim()
            val addressLine2 = fragment.requireView().findViewById<EditText>(R.id.adressLineEt2).text.toString().trim()
            val city = fragment.requireView().findViewById<EditText>(R.id.cityEt).text.toString().trim()
            val state = fragment.requireView().findViewById<EditText>(R.id.stateEt).text.toString().trim()
            val zipCode = fragment.requireView().findViewById<EditText>(R.id.zipEt).text.toString().trim()

            // If clientDetails holds no value yet, nothing is written and updateClient is not
            // called.
            viewModel.clientDetails.value?.apply {
                address.apply {
                    this.addressLine1 = addressLine1
                    this.addressLine2 = addressLine2
                    this.city = city
                    this.state = state
                    this.zipCode = zipCode
                    this.country = selectedCountry
                }
                viewModel.updateClient(this)
            }
            // Makes this branch, and so the when that forms onClick's body, evaluate to Unit.
            Unit
        }
    }
}
