/*
 * Runs an auto-saved record creation as a chain of steps on one page, driven by navigateStep. It
 * collects the location fields of the named groups into mapFieldsMap, and observers on the shared
 * TelsaNiaViewModel fill them and call completeField, which moves to the parent step once the map
 * is empty. The parent step captures a fingerprint or a face and has the view model identify it,
 * and setParentRecord takes an identified record as the parent. Progress and failures are written
 * to one message view, and some failures also show a toast or close the activity.
 */
package app.addedit

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.base.AppDispatchers
import app.base.BaseFragment
import app.dialog.WaitDialog
import app.event.UiState
import app.form.FieldUtils
import app.session.AppDataCache
import app.storage.AppDirectories
import app.workflow.AppUtils
import autosave.EntityChooserListener
import autosave.ProfileActivity
import autosave.RecordDataListDialog
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.FaceData
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.datamodel.FingerData
import com.caltedor.facelibraryv2.views.FaceCaptureActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import matching.AppMatchingUtil
import options.CaptureOptions
import telsania.TelsaNiaViewModel
import telsania.identifyFaces
import telsania.identifyFingers
import java.util.Locale

/**
 * The single page of an auto-saved create: it walks the form through its steps without the
 * group pages. Step 1 fills the location fields of the given groups from the device location,
 * step 2 finds the parent record by a biometric capture when the schema has parents, and step 3
 * saves the record. Messages about the run are shown on the page.
 */
class AutoSaveFragment : BaseFragment() {

    /**
     * Set in onCreate from the owner chosen there, so this fragment shares its TelsaNiaViewModel
     * instance with everything else using that owner.
     */
    lateinit var viewModel: TelsaNiaViewModel
    /**
     * Must be assigned before onCreate runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var fileManager: AppDirectories

    /** Receives the identify response of a biometric capture (RecordFormObserver kind 2). */
    val observer: Observer<Any?> = RecordFormObserver(this, 2)

    /**
     * Holds the wait dialog of the latest capture and is replaced on each one; it stays null until
     * the first capture.
     */
    var identifyWaitDialog: WaitDialog? = null

    /** Type id of the parent schema the capture identifies a record of. */
    var parentTypeId: String? = null

    /** Location fields of the auto-saved groups still to be filled, by field name. */
    val mapFieldsMap = HashMap<String, UIField>()

    /** The field a picker was opened for, until its result is in. */
    var selectedField: UIField? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was created without arguments, and with
        // "HostedInFragment" set, the !! throws if there is no grandparent fragment.
        super.onCreate(savedInstanceState)
        // When hosted inside another fragment, the grandparent owns the view model.
        val owner: ViewModelStoreOwner =
            if (requireArguments().getBoolean("HostedInFragment")) FieldUtils.getGrandparentFragment(this)!!
            else requireActivity()
        viewModel = ViewModelProvider(owner, viewModelFactory).get(TelsaNiaViewModel::class.java)
        fileManager = AppDirectories.getInstance(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_auto_save, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val groupNames = requireArguments().getStringArrayList("GroupList") ?: arrayListOf()
        for (groupName in groupNames) {
            // A group name missing from groupLists is skipped. Fields that share a name across
            // groups collapse into one map entry, the last one found.
            viewModel.groupLists[groupName]?.forEach { group ->
                group.allFields.values.filter { it.constraintFieldEnabled || it.autoFillCurrentLocation }
                    .forEach { mapFieldsMap[it.name] = it }
            }
        }
        // This only starts the chain: each later step is reached through navigateStep calls from
        // completeField, the schema listeners or the step itself.
        navigateStep(1)
    }

    fun navigateStep(step: Int) {
        when (step) {
            1 -> {
                // With no location fields to fill, step 1 passes straight on to the parent step.
                if (mapFieldsMap.isEmpty()) {
                    navigateStep(2)
                    return
                }
                showMessage(getString(R.string.str_loading_please_wait))
                // Both observers are bound to viewLifecycleOwner, so they stop when the view is
                // destroyed; completeField removes them earlier, once every field is filled.
                viewModel.mapConstraintResult.observe(viewLifecycleOwner, RecordFormObserver(this, 1))
                viewModel.locationLiveData.filterSameLocation(true).observe(viewLifecycleOwner, RecordFormObserver(this, 0))
            }
            2 -> {
                // mapNotNull drops parent ids that getSchema cannot resolve, so a schema whose
                // parents are all unknown goes straight to the save step.
                val parents = viewModel.schemaLive.value?.parentSchemas.orEmpty().mapNotNull { viewModel.getSchema(it) }
                when {
                    parents.isEmpty() -> navigateStep(3)
                    // With exactly one parent schema, no chooser is shown; that schema goes
                    // directly to SchemaResultListener.
                    parents.size == 1 -> SchemaResultListener(this).onSchemaReceived(parents[0])
                    else -> ProfileActivity().also { chooser ->
                        chooser.entityChooserListener = object : EntityChooserListener {
                            override fun onSchemaSelected(schema: UISchema) {
                                SchemaResultListener(this@AutoSaveFragment).onSchemaReceived(schema)
                            }

                            override fun onCancelled() {
                                // Dismissing the chooser takes the error path, so no parent is
                                // captured.
                                SchemaResultListener(this@AutoSaveFragment).onSchemaError()
                            }
                        }
                    }.show(childFragmentManager, "ProfileActivity")
                }
            }
            else -> {
                // This branch covers step 3 and any other number passed in, so any unknown step
                // saves the record.
                showMessage(getString(R.string.str_loading_please_wait))
                viewModel.saveRecord()
            }
        }
    }

    /** Opens the capture of the app's biometric module: the fingerprint scanner app or the face camera. */
    fun startBiometricCapture() {
        if (AppDataCache.biometricModuleName == "FACE") {
            // The face module uses the in-app camera, with liveness checking on only when spoof
            // detection is enabled, and its result comes back under FACE_CAPTURE.
            FaceCaptureActivity.startFromFragment(
                this, CaptureOptions(performLiveness = AppDataCache.isSpoofDetectionEnabled, imageSource = 1), FACE_CAPTURE
            )
            return
        }
        // Locale.ENGLISH keeps lowercasing independent of the device language, so a locale such as
        // Turkish cannot change the model string compared below. Devices reporting "c71" or
        // "handheld" get the first scanner action, and every other model gets the second.
        val model = Build.MODEL.lowercase(Locale.ENGLISH)
        val intent = Intent(
            if (model == "c71" || model == "handheld") "com.caltedor.chainwayplugin.finger_grab"
            else "com.caltedor.secugenplugin.finger_grab"
        )
        intent.putExtra("SESSION_ID", AppDataCache.sessionId)
        intent.putExtra("ACTION_ID", "Capture")
        try {
            // No installed app handling the action raises ActivityNotFoundException, which is
            // caught here to offer a download instead of crashing.
            startActivityForResult(intent, FINGER_CAPTURE)
        } catch (e: ActivityNotFoundException) {
            // The dialog's wording and the listener mode depend on Play Services: mode 0 goes with
            // the Play Store option, mode 1 with the Drive option.
            val playStore = AppUtils.isPlayServicesAvailable(requireActivity())
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.message))
                .setMessage(
                    getString(
                        if (playStore) R.string.no_supported_scanner_found_download
                        else R.string.no_supported_scanner_found_download_drive
                    )
                )
                .setPositiveButton(
                    getString(if (playStore) R.string.open_play_store else R.string.open_google_drive),
                    DriveLinkClickListener(this, if (playStore) 0 else 1)
                )
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            FINGER_CAPTURE -> {
                val fingers = data?.getParcelableArrayListExtra<FingerData>("FINGER_DATA")
                // A cancelled capture and an OK result without any FingerData both end here, and
                // the wait dialog is never shown.
                if (resultCode != Activity.RESULT_OK || fingers.isNullOrEmpty()) {
                    showMessage(getString(R.string.mandatory_data_missing))
                    return
                }
                showIdentifyWait(true)
                viewLifecycleOwner.lifecycleScope.launch {
                    // FilePathUpdater runs on the IO dispatcher and has to finish before
                    // identification, since the launch suspends here until it returns.
                    withContext(AppDispatchers.ioDispatcher, FilePathUpdater(fingers, this@AutoSaveFragment))
                    viewModel.fingerprintIdentifyResponse.removeObservers(viewLifecycleOwner)
                    // LiveData hands its current value to a new observer at once, so the previous
                    // response is cleared first. This way the observer reacts only to the answer
                    // for this capture.
                    viewModel.fingerprintIdentifyResponse.value = null
                    viewModel.fingerprintIdentifyResponse.observe(viewLifecycleOwner, observer)
                    viewModel.identifyFingers(fingers)
                }
            }
            FACE_CAPTURE -> {
                // The path is read from the map under the Int key 1. A missing extra, a missing
                // key or an empty string all end in the "capture again" message.
                val path = (data?.getSerializableExtra("_data_path_list") as HashMap<*, *>?)?.get(1) as String?
                if (resultCode != Activity.RESULT_OK || path.isNullOrEmpty()) {
                    showMessage(getString(R.string.please_capture_again))
                    return
                }
                showIdentifyWait(false)
                // The observer is reset before launching, the same way as for fingers, so a stale
                // face response is not delivered.
                viewModel.faceIdentifyResponse.removeObservers(viewLifecycleOwner)
                viewModel.faceIdentifyResponse.value = null
                viewModel.faceIdentifyResponse.observe(viewLifecycleOwner, observer)
                viewLifecycleOwner.lifecycleScope.launch {
                    // The image at the path is encoded on the IO dispatcher, and the result goes
                    // into a FRONT face record sent for identification.
                    val face = FaceData("FRONT", withContext(AppDispatchers.ioDispatcher, EncodedValueTask(path)), "")
                    viewModel.identifyFaces(arrayListOf(face))
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showIdentifyWait(fingerprint: Boolean) {
        val message = getString(R.string.str_loading_please_wait)
        // The dialog gets "Cancelable" true in its arguments, but the DialogFragment itself is
        // made non-cancelable, so back presses and outside taps do not close it.
        identifyWaitDialog = WaitDialog().apply {
            arguments = Bundle().apply {
                putString("Message", message)
                putBoolean("Cancelable", true)
            }
            // CancelListener receives which biometric kind started the wait.
            listener = CancelListener(fingerprint, this@AutoSaveFragment)
            isCancelable = false
        }
        identifyWaitDialog?.show(childFragmentManager, "WaitDialog")
    }

    /** Takes the identified record as the parent of the new record. */
    fun setParentRecord(record: RecordViewItem) {
        // parentTypeId is whatever was last set on this fragment; if it was never set, null is
        // stored under "ParentTypeId".
        viewModel.fieldValues["ParentId"] = record.recordID
        viewModel.fieldValues["ParentTypeId"] = parentTypeId
        // Without additional data only the two ids are set. Otherwise the parent's values become
        // the current entity args, if any exist, and are passed to copyConstrainedValues.
        record.additionalData?.let { values ->
            @Suppress("UNCHECKED_CAST")
            val parentValues = values as HashMap<String, Any?>
            viewModel.currentEntityArgs.value?.values = parentValues
            viewModel.copyConstrainedValues(parentValues)
        }
    }

    /** A location field got its value; once none is left, the parent step follows. */
    fun completeField(field: UIField) {
        // The step moves on only when this call removes an entry and leaves the map empty. With
        // fields A and B, completing A leaves B; completing B empties the map and starts step 2;
        // completing B again removes nothing, so step 2 does not run twice.
        if (mapFieldsMap.remove(field.name) != null && mapFieldsMap.isEmpty()) {
            viewModel.locationLiveData.removeObservers(viewLifecycleOwner)
            viewModel.mapConstraintResult.removeObservers(viewLifecycleOwner)
            navigateStep(2)
        }
    }

    /**
     * Acts on a constrained location field: 31 several places are near, so one is picked from a
     * list; 30 none could be had; any other value is still loading.
     */
    fun onFieldAction(action: Int, field: UIField) {
        // The lookup is done for every action, but only action 31 uses it.
        val result = viewModel.constrainedMapResults[field.name]?.result
        when (action) {
            31 -> {
                @Suppress("UNCHECKED_CAST")
                val places = (result as? UiState.Success<ArrayList<PagingItem>>)?.data ?: return
                val args = viewModel.currentEntityArgs.value ?: return
                RecordDataListDialog.newInstance(
                    AppMatchingUtil.getClientId(args), AppMatchingUtil.appIdOf(args), field.label, places,
                    object : RecordDataListDialog.RecordSelectListener {
                        override fun onRecordSelected(record: RecordViewItem) {
                            @Suppress("UNCHECKED_CAST")
                            val item = PagingItem(record.additionalData as HashMap<String, Any?>?)
                            viewModel.entitySelectedForMapConstrained(field.name, item, field.name)
                        }

                        override fun onCancelled() {
                            showErrorMessage(getString(R.string.mandatory_data_missing), true)
                        }
                    }
                ).show(childFragmentManager, "RecordDataListDialog")
            }
            30 -> showErrorMessage(getString(R.string.no_place_nearby, field.label), true)
        }
    }

    fun showMessage(message: String) {
        // This does nothing once the view is gone or if the layout has no tvMessage.
        view?.findViewById<AppCompatTextView>(R.id.tvMessage)?.text = message
    }

    /** Shows the message; a failed run also says so with a toast. */
    fun showErrorMessage(message: String, failed: Boolean) {
        showMessage(message)
        // requireContext throws if the fragment is no longer attached when a failure is reported.
        if (failed) Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /** Shows the message, then leaves the form whatever the flag says. */
    fun onToggle(message: String, isTemplateMessage: Boolean) {
        showErrorMessage(message, true)
        // Closing the host activity ends the whole form, not just this page.
        requireActivity().finish()
    }

    fun updateFieldData(field: UIField, values: HashMap<String, Any>) {
        // Entries whose keys already exist in fieldValues are overwritten by the new values.
        viewModel.fieldValues.putAll(values)
    }

    companion object {
        /**
         * These request codes tell the two capture results apart in onActivityResult; any other
         * code is passed on to super.
         */
        const val FINGER_CAPTURE = 12
        const val FACE_CAPTURE = 124
    }
}
