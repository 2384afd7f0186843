/*
 * Shows the contact edit screen for the company's primary contact person, email and phone number,
 * using the same activity-scoped view model as the address screen. When the view is created, it
 * styles the phone field and enables the inputs and save button according to the create privilege.
 * It also observes the country code, client details, update results and error codes. Save and back
 * go through EditContactClickListener, which reads the fields and either updates the client or
 * posts an error code that this screen shows as a long toast.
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
import app.event.ErrorResult
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.lamudi.phonefield.PhoneEditText
import companyinfo.viewmodel.EditCompanyInformationViewModel
import javax.inject.Inject

class EditBasicInformationFragment : BaseFragment() {
    lateinit var viewModel: EditCompanyInformationViewModel
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Captured in onCreateView so it is ready when onViewCreated styles it and when the save
     * listener reads the number; it is the same view that is found again by id below.
     */
    lateinit var phoneEditText: PhoneEditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_edit_contact_details, container, false).also {
            phoneEditText = it.findViewById<PhoneEditText>(R.id.phoneEdt)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the privilege check and the observers below, because they all read
        // viewModel.
        viewModel = ViewModelProvider(requireActivity(), factory).get(EditCompanyInformationViewModel::class.java)
        ThemeCollection.applyTextStyleForAdd(requireContext(), phoneEditText.editText)
        phoneEditText.setHint(R.string.primary_contact_number)
        phoneEditText.setContactIconVisibility(false)
        val isEnable = viewModel.hasAppCreatePrivilege
        requireView().findViewById<PhoneEditText>(R.id.phoneEdt).setEnable(isEnable)
        requireView().findViewById<EditText>(R.id.contactEmailEt).isEnabled = isEnable
        requireView().findViewById<EditText>(R.id.contactPersonEt).isEnabled = isEnable
        requireView().findViewById<ImageView>(R.id.navSave).visibility = View.GONE
        if (isEnable) {
            requireView().findViewById<ImageView>(R.id.navSave).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.navSave).visibility = View.GONE
        }
        // One ProfileDataObserver class serves both sources, told apart by its second argument: 0
        // for countryCode and 1 for clientDetails.
        viewModel.countryCode.observe(viewLifecycleOwner, ProfileDataObserver(this, 0))
        viewModel.clientDetails.observe(viewLifecycleOwner, ProfileDataObserver(this, 1))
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
                Logger.debug(TAG, result.exception.getLocalizedMessage(requireContext()))
            }
        })

        // The save listener posts SingleEvent values here that hold string resource ids, such as
        // R.string.error_invalid_email, when input fails validation.
        viewModel.errorCode.observe(viewLifecycleOwner, ObserverAdapter { code ->
            Toast.makeText(requireContext(), code, Toast.LENGTH_LONG).show()
        })

        // Mode NO_ARG, which is 0, is back; 1 is save.
        requireView().findViewById<ImageView>(R.id.navBack)
            .setOnClickListener(EditContactClickListener(this,NO_ARG))
        requireView().findViewById<ImageView>(R.id.navSave)
            .setOnClickListener(EditContactClickListener(this, 1))
    }

    companion object {
        private const val TAG = "EditBasicInformationFragment"
        private const val NO_ARG = 0
    }
}
