/*
 * Shows the address edit screen and connects it to the activity-scoped company information view
 * model. When the view is created, it enables the inputs and the save button according to the
 * user's create privilege. It also observes the client details and update results, and attaches
 * back and save listeners; the save listener reads the fields back. A successful update shows a
 * toast and leaves the screen, and a failed one shows a toast and logs the error.
 */
package app.clientdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.base.ObserverDispatcher
import app.event.ErrorResult
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomCountryList
import com.caltedor.android.model.exceptions.getLocalizedMessage
import companyinfo.viewmodel.EditCompanyInformationViewModel
import javax.inject.Inject

class EditAddressDetailsFragment : BaseFragment(){
    /**
     * Set in onViewCreated and read by EditAddressClickListener, so it must not be accessed before
     * the view is created.
     */
    lateinit var viewModel: EditCompanyInformationViewModel
    /**
     * Must be injected before onViewCreated, which uses it to obtain the view model.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_edit_address_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so EditBasicInformationFragment gets the same
        // instance.
        viewModel = ViewModelProvider(requireActivity(), factory).get(EditCompanyInformationViewModel::class.java)
        // Without the privilege, every field and the country list are disabled and save is hidden,
        // which leaves only the back button active.
        val isEnable = viewModel.hasAppCreatePrivilege
        requireView().findViewById<EditText>(R.id.adressLine1Et).isEnabled = isEnable
        requireView().findViewById<EditText>(R.id.adressLineEt2).isEnabled = isEnable
        requireView().findViewById<EditText>(R.id.cityEt).isEnabled = isEnable
        requireView().findViewById<EditText>(R.id.stateEt).isEnabled = isEnable
        requireView().findViewById<EditText>(R.id.zipEt).isEnabled = isEnable
        requireView().findViewById<CustomCountryList>(R.id.countrySpinner).setEnable(isEnable)

        val navSave = requireView().findViewById<ImageView>(R.id.navSave)
        if (isEnable) {
            navSave.visibility = View.VISIBLE
        } else {
            navSave.visibility = View.GONE
        }
        viewModel.clientDetails.observe(viewLifecycleOwner, ObserverDispatcher(this))
        // Results other than SuccessResult and ErrorResult are ignored.
        viewModel.updateResult.observe(viewLifecycleOwner, ObserverAdapter { result ->
            if (result is SuccessResult) {
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(R.string.update_successful),
                    Toast.LENGTH_SHORT
                ).show()
                goBack()
            } else if (result is ErrorResult) {
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(R.string.update_error),
                    Toast.LENGTH_SHORT
                ).show()

                Logger.error(TAG, result.exception.getLocalizedMessage(requireContext()))
            }
        })

        // NO_ARG, which is 0, selects the listener's back branch; any other mode, here 1, selects
        // save.
        requireView().findViewById<ImageView>(R.id.navBack)
            .setOnClickListener(EditAddressClickListener(this, NO_ARG))
        requireView().findViewById<ImageView>(R.id.navSave)
            .setOnClickListener(EditAddressClickListener(this,1))
    }

    companion object {
        private const val TAG = "EditAddressDetailsFragment"
        private const val NO_ARG = 0
    }
}
