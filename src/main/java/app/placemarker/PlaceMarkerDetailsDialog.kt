/*
 * Shows one map pin's record in a dialog that takes 80% of the screen height, with back, edit,
 * delete and details buttons. Bundle arguments build a ParamViewDetails that initiates a
 * DetailsViewModel scoped to the activity. The same record keys go to a DetailsFragment placed in
 * the dialog's container. Each button click goes through an ActionClickListener with its own
 * action code, and cancellation is reported to a PlaceMarkerListener taken from the host on attach
 * and cleared on detach. An error from the view model shows a toast and dismisses the dialog.
 */
package app.placemarker

import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseDialogFragment
import app.base.ObserverAdapter
import app.cloud.files.DetailsFragment
import app.details.viewmodel.DetailsViewModel
import app.session.AppDataCache
import app.ui.controls.ParamViewDetails
import app.ui.util.hasAppPrivilege
import com.caltedor.android.R
import com.caltedor.android.model.exceptions.getLocalizedMessage
import javax.inject.Inject

class PlaceMarkerDetailsDialog : BaseDialogFragment() {

    companion object {
        /**
         * Fallback schema type used when the SchemaType argument is missing.
         */
        const val DEFAULT_FLAG = 0
    }

    @JvmField var listener: PlaceMarkerListener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: DetailsViewModel

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var param: ParamViewDetails

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements PlaceMarkerListener replaces the listener; otherwise a
        // listener assigned earlier is kept.
        if (context is PlaceMarkerListener) {
            listener = context
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only a cancel, such as a back press or an outside tap, reaches this callback; a plain
        // dismiss() does not call onCancel.
        listener?.onDialogClick(DialogClickListener.Cancel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflater.from(requireContext()).inflate(R.layout.place_marker_details, container, false)
    }

    override fun onDetach() {
        // Cleared before detaching so that no callback is delivered to the old host.
        listener = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        val point = Point()
        // Done in onStart, once the dialog window exists. Width fills the screen and height is 80%
        // of the display, so a display 2000 px tall gives 1600 px.
        dialog!!.window?.apply {
            windowManager.defaultDisplay.getSize(point)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, (point.y * 0.8).toInt())
            setGravity(Gravity.CENTER)
        }
    }

    fun getViewModel(): DetailsViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this dialog shares one DetailsViewModel with any other caller
        // that asks the activity for it.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(DetailsViewModel::class.java)

        // Missing string arguments become an empty string, except the display name and image,
        // which stay null; a missing ClientId becomes 0.
        val recordId = requireArguments().getString("RecordId") ?: ""
        val schemaType = requireArguments().getInt("SchemaType", DEFAULT_FLAG)
        val schemaTypeId = requireArguments().getString("SchemaTypeId") ?: ""
        val displayName = requireArguments().getString("DisplayName")
        val displayImage = requireArguments().getString("DisplayImage")
        val additional = requireArguments().getSerializable("Additional") as HashMap<String, Any?>?
        val clientId = requireArguments().getLong("ClientId", 0)
        val appId = requireArguments().getString("AppId") ?: ""

        view.findViewById<AppCompatTextView>(R.id.titleText).text = displayName
        param = ParamViewDetails(
            clientId = clientId,
            appId = appId,
            formId = schemaTypeId,
            formType = schemaType,
            recordId = recordId,
            displayName = displayName,
            displayImage = displayImage,
            additional = additional,
            disableEdit = true,
            scheduleActionData = null
        )
        // The param sets disableEdit to true and has no schedule action data; the false flag is
        // passed straight to initiate.
        getViewModel().initiate(param, false)

        //handling listeners
        view.findViewById<AppCompatImageView>(R.id.navBack).setOnClickListener(ActionClickListener(this, 0))

        // Edit (code 1) and delete (code 2) appear only when hasAppPrivilege passes with level 2
        // for this schema type in the given client and app. Otherwise both are set to GONE. Back
        // uses code 0 and details uses code 3.
        if (hasAppPrivilege(schemaTypeId, 2, AppDataCache.AppIdentification(clientId, appId))) {
            view.findViewById<AppCompatImageView>(R.id.editPin).apply {
                visibility = View.VISIBLE
                setOnClickListener(ActionClickListener(this@PlaceMarkerDetailsDialog, 1))
            }

            view.findViewById<AppCompatImageView>(R.id.deletePin).apply {
                visibility = View.VISIBLE
                setOnClickListener(ActionClickListener(this@PlaceMarkerDetailsDialog, 2))
            }
        } else {
            view.findViewById<AppCompatImageView>(R.id.editPin).visibility = View.GONE
            view.findViewById<AppCompatImageView>(R.id.deletePin).visibility = View.GONE
        }

        view.findViewById<AppCompatImageView>(R.id.detailsPin).setOnClickListener(ActionClickListener(this, 3))

        //observers
        getViewModel().title.observe(this) {
            // Once the view model emits, this replaces the display name set from the arguments.
            view.findViewById<AppCompatTextView>(R.id.titleText).text = it
        }

        // Attaching an observer keeps itemData active while the dialog is shown, even though its
        // values are ignored here.
        getViewModel().itemData.observe(this) {
            //do nothing
        }

        // Any error event ends the dialog after a short toast with the localized message.
        getViewModel().errorEvent.observe(this, ObserverAdapter {
            Toast.makeText(requireContext(), it.getLocalizedMessage(requireContext()), Toast.LENGTH_SHORT).show()
            dismiss()
        })

        // The child fragment gets the same record, schema type id, client and app, with swiping
        // enabled. The type id goes under TypeID, not SchemaTypeId. Because it uses replace,
        // running onViewCreated again swaps the fragment instead of stacking a second one.
        val fragment = DetailsFragment()
        val args = Bundle()
        args.putString("RecordId", recordId)
        args.putString("TypeID", schemaTypeId)
        args.putLong("ClientId", clientId)
        args.putString("AppId", appId)
        args.putBoolean("SwipeEnabled", true)
        fragment.arguments = args
        childFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment)
            commit()
        }

    }

}
