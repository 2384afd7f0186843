/*
 * Lets the user pick one record of a form type from paged search results. create packs the
 * arguments and the listener. onCreate unpacks them into fields and initializes
 * SearchEntityViewModel. onViewCreated wires the controls to SearchClickListener and the view
 * model's LiveData to FragmentObserver instances. Searches start in performSearch, and scanner,
 * NFC, biometric and location answers come back through onActivityResult, keyed by the companion's
 * request codes. SearchListAdapter shows the pages with a trailing progress row, and a tap calls
 * selectRecord, which hands the record to callback and dismisses.
 */
package autosave

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AppDispatchers
import app.base.BaseDialogFragment
import app.base.ObserverAdapter
import app.customview.FieldActionsListener
import app.dialog.WaitDialog
import app.dialog.WaitLoaderDialog
import app.input.SearchEditorActionListener
import app.paging.BaseItemAdapter
import app.paging.RecordResponseMeta
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import app.storage.AppDirectories
import app.ui.util.buildDisplayName
import app.ui.util.getEntityProfilePicture
import app.ui.util.getRecordId
import app.workflow.KeyboardUtils
import app.workflow.MessageParcel
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.FaceData
import com.caltedor.android.model.Location
import com.caltedor.android.model.LocationNotFoundException
import com.caltedor.android.model.RecordViewItem
import com.caltedor.datamodel.FingerData
import com.caltedor.facelibraryv2.views.FaceCaptureActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import options.CaptureOptions
import search.LinkedItemInfo
import search.ParentRecordInfo
import search.SearchInitializationInfo
import search.viewmodel.SearchEntityViewModel

/**
 * Search dialog used while a record is saved: it searches the records of one form type by text,
 * barcode, NFC or a biometric capture; the record picked is handed to the listener and the dialog
 * closes. Closing it without a pick tells the listener the field is still missing.
 */
class AutoSaveSearchDialog : BaseDialogFragment() {

    /**
     * Set in onCreate from the ProductIdentification argument; it is 0 when that argument is
     * missing.
     */
    @JvmField
    var clientId: Long = 0L
    /**
     * Set in onCreate from the arguments, and empty when a key is absent; reading these lateinit
     * fields before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var appId: String
    lateinit var typeId: String
    lateinit var linkedItemId: String
    lateinit var linkedItemTypeId: String
    lateinit var linkedItemTypeValue: String
    @JvmField
    var additionalData: HashMap<String, Any>? = null
    @JvmField
    var callback: FieldActionsListener? = null
    /**
     * Marks the next search as a barcode search; once set by a barcode result it stays true until
     * submitSearch clears it.
     */
    @JvmField
    var isBarcodeScanned = false
    @JvmField
    var isNfcScanned = false
    /**
     * When true, a cancelled or data-less barcode scan closes the dialog; parentNfcMandatory does
     * the same for NFC.
     */
    @JvmField
    var parentBarcodeMandatory = false
    @JvmField
    var parentNfcMandatory = false
    var isScannerEnabled = false
    var isNfcEnabled = false
    var allowCreate = false
    /**
     * Passed to initialize in onCreate and again to each search in performSearch.
     */
    var currentLocation: Location? = null
    var pageIndex = 0

    var identifyCallback: WaitLoaderDialog? = null
    /**
     * The wait shown during a biometric identify; showIdentifyWait replaces it on each capture.
     */
    var identifyWaitDialog: WaitDialog? = null
    var searchResultState: LiveData<RecordResponseMeta>? = null
    var pagingLiveData: LiveData<PagedList<PagingItem>>? = null

    /**
     * Must be set before viewModel is first read, which onCreate does, because the lazy
     * factoryProducer reads it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var fileManager: AppDirectories
    /**
     * Created in onViewCreated, so performSearch, the error observer and onActivityResult need the
     * view to exist before they use it.
     */
    lateinit var listAdapter: SearchListAdapter
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Created on first access through viewModelFactory, from the store that ViewModelStoreProvider
     * supplies for this fragment.
     */
    val viewModel: SearchEntityViewModel by createViewModelLazy(
        SearchEntityViewModel::class, ViewModelStoreProvider(FragmentProvider(this)), factoryProducer = { viewModelFactory }
    )

    /** Receives the identify response of a biometric capture (FragmentObserver kind 6). */
    val recordsObserver: Observer<Any?> = FragmentObserver(this, 6)

    /**
     * Null while the fragment is not attached to an activity.
     */
    val lifecycleActivity: FragmentActivity? get() = activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments were set, so the dialog must be built with a
        // bundle, as create does.
        val args = requireArguments()
        val identification = args.getParcelable<AppIdentification>("ProductIdentification")
        clientId = identification?.clientId ?: 0L
        appId = identification?.appId ?: ""
        typeId = args.getString("SchemaTypeId") ?: ""
        linkedItemId = args.getString("LinkedItemId") ?: ""
        linkedItemTypeId = args.getString("LinkedItemTypeId") ?: ""
        linkedItemTypeValue = args.getString("LinkedItemValue") ?: ""
        @Suppress("UNCHECKED_CAST")
        additionalData = args.getSerializable("Additional") as HashMap<String, Any>?
        parentBarcodeMandatory = args.getBoolean("ParentBarcodeMandatory")
        parentNfcMandatory = args.getBoolean("ParentNfcMandatory")
        // Creating needs AllowCreate without ReadOnly: AllowCreate true with ReadOnly true gives
        // false, and absent keys read as false.
        allowCreate = args.getBoolean("AllowCreate") && !args.getBoolean("ReadOnly")
        fileManager = AppDirectories.getInstance(requireContext())
        // Purpose falls back to "ToSelect". The linked-item keys and Additional are not written by
        // create, so through create they reach initialize as empty strings and null.
        viewModel.initialize(
            SearchInitializationInfo(
                AppIdentification(clientId, appId), args.getInt("Mode"), typeId,
                args.getString("Purpose") ?: "ToSelect", true, false,
                ParentRecordInfo("", "", null, null, null),
                LinkedItemInfo(linkedItemId, linkedItemTypeId, linkedItemTypeValue, additionalData),
                null, null, null, currentLocation, null,
                false, parentBarcodeMandatory, parentNfcMandatory, false, null, null, 1, null
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_autosave_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the key, the title keeps its layout background; create always puts Color.
        if (requireArguments().containsKey("Color")) {
            view.findViewById<TextView>(R.id.titleTv).setBackgroundColor(requireArguments().getInt("Color"))
        }
        layoutManager = LinearLayoutManager(requireContext())
        listAdapter = SearchListAdapter(this)
        view.findViewById<RecyclerView>(R.id.list).also {
            it.layoutManager = layoutManager
            it.adapter = listAdapter
        }
        // Each control hands this dialog and its own index to SearchClickListener.
        view.findViewById<AppCompatEditText>(R.id.edtSearch).setOnEditorActionListener(SearchEditorActionListener(this))
        view.findViewById<AppCompatImageView>(R.id.btnClose).setOnClickListener(SearchClickListener(this, 0))
        view.findViewById<FloatingActionButton>(R.id.add).setOnClickListener(SearchClickListener(this, 1))
        view.findViewById<AppCompatTextView>(R.id.tvAddEntity).setOnClickListener(SearchClickListener(this, 2))
        view.findViewById<AppCompatImageView>(R.id.btnCancel).setOnClickListener(SearchClickListener(this, 3))
        view.findViewById<LinearLayout>(R.id.btnReload).setOnClickListener(SearchClickListener(this, 4))
        view.findViewById<AppCompatImageView>(R.id.btnScannerSearch).setOnClickListener(SearchClickListener(this, 5))
        view.findViewById<AppCompatImageView>(R.id.btnNfcSearch).setOnClickListener(SearchClickListener(this, 6))
        view.findViewById<AppCompatImageView>(R.id.btnBioSearch).also {
            it.setImageResource(AppDataCache.biometricIconRes)
            it.setOnClickListener { startBiometricCapture() }
        }
        // The add button starts hidden whether or not creating is allowed; hasData is observed
        // only when it is.
        view.findViewById<FloatingActionButton>(R.id.add).hide()

        viewModel.isLoading.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        viewModel.uiSchemaLv.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        if (allowCreate) viewModel.hasData.observe(viewLifecycleOwner, FragmentObserver(this, 2))
        viewModel.title.observe(viewLifecycleOwner, FragmentObserver(this, 3))
        viewModel.pagedRecords.observe(viewLifecycleOwner, FragmentObserver(this, 4))
        viewModel.errorEvent.observe(viewLifecycleOwner, ObserverAdapter { exception: Exception ->
            // A search that needs the device location waits for it, then runs again.
            if (exception is LocationNotFoundException) {
                viewModel.locationLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 5))
            } else {
                // Any error other than a missing location ends the progress row and swaps the list
                // for the message and reload button.
                listAdapter.hideProgress()
                showError(getString(R.string.local_error_warning))
            }
        })
    }

    /** Searches with the typed text, the scanned code or the NFC result, near the current location. */
    fun performSearch() {
        // Hides the keyboard, then swaps the no-data and reload views for the list and shows the
        // progress row before the search starts; showError does the reverse.
        KeyboardUtils.hideKeyboard(requireContext(), requireView().findViewById<View>(R.id.edtSearch))
        requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.btnReload).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
        listAdapter.showProgress()
        // The two flags tell the view model how the text was produced; both are false for a typed
        // search.
        viewModel.search(
            requireView().findViewById<AppCompatEditText>(R.id.edtSearch).text.toString(),
            currentLocation, isBarcodeScanned, isNfcScanned, null
        )
    }

    /** The search key of the keyboard: a typed search, not a scanned one. */
    fun submitSearch() {
        isBarcodeScanned = false
        isNfcScanned = false
        performSearch()
    }

    fun showError(message: String) {
        requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).text = message
        requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.btnReload).visibility = View.VISIBLE
    }

    /** Tells the listener the search ended with the message, and closes. */
    fun sendResultAndDismiss(message: String) {
        // With no listener set, the message is dropped and the dialog still closes.
        callback?.onToggle(message)
        dismiss()
    }

    /** The record picked is handed to the listener, and the dialog closes. */
    fun selectRecord(item: PagingItem) {
        // Schema of the searched type from the cached UI schemas; when it is missing, the record's
        // type falls back to 1.
        val schema = AppDataCache.uiSchemaMap[AppIdentification(clientId, appId)]?.get(typeId)
        @Suppress("UNCHECKED_CAST")
        callback?.setRecordSelected(
            false,
            RecordViewItem(
                getRecordId(item), schema?.type ?: 1, typeId, buildDisplayName(item, requireContext()),
                getEntityProfilePicture(item), item as HashMap<String, Any>
            )
        )
        dismiss()
    }

    /** Opens the capture of the app's biometric module: the fingerprint scanner app or the face camera. */
    fun startBiometricCapture() {
        // Any module name other than "FACE" takes the fingerprint path.
        if (AppDataCache.biometricModuleName == "FACE") {
            FaceCaptureActivity.startFromFragment(
                this, CaptureOptions(performLiveness = AppDataCache.isSpoofDetectionEnabled, imageSource = 1), FACE_CAPTURE
            )
            return
        }
        try {
            // When no activity can handle the fingerprint intent, a toast asks for a supported
            // scanner instead of the dialog failing.
            startActivityForResult(viewModel.buildFingerIntent(), FINGER_CAPTURE)
        } catch (e: android.content.ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.no_supported_scanner_found_download, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showIdentifyWait(isFace: Boolean) {
        // The message names the view model's current title, which is null until title has a value.
        val message = getString(R.string.biometric_identify_message, viewModel.title.value)
        identifyWaitDialog = WaitDialog().apply {
            arguments = Bundle().apply {
                putString("Message", message)
                putBoolean("Cancelable", true)
            }
            listener = CancelObserverListener(isFace, this@AutoSaveSearchDialog)
            // isCancelable false keeps back presses and outside touches from closing the wait.
            isCancelable = false
        }
        identifyWaitDialog?.show(childFragmentManager, "IdentifyWaitDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            FINGER_CAPTURE -> {
                val fingers = data?.getParcelableArrayListExtra<FingerData>("FINGER_DATA")
                // A fingerprint result needs RESULT_OK and at least one finger; anything else is
                // ignored without a message, unlike the face path.
                if (resultCode == Activity.RESULT_OK && !fingers.isNullOrEmpty()) {
                    showIdentifyWait(false)
                    listAdapter.showProgress()
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The file paths are set on the IO dispatcher first, and the identify
                        // starts only after this withContext returns.
                        withContext(AppDispatchers.ioDispatcher, SetFilePathsCoroutine(fingers, this@AutoSaveSearchDialog))
                        // Observers are removed and the value reset to null before observing
                        // again. LiveData hands its current value to a new observer, so an earlier
                        // capture's response would otherwise reach recordsObserver at once.
                        viewModel.fingerSearchResponse.removeObservers(viewLifecycleOwner)
                        viewModel.fingerSearchResponse.value = null
                        viewModel.fingerSearchResponse.observe(viewLifecycleOwner, recordsObserver)
                        viewModel.identifyFingers(fingers)
                    }
                }
            }
            FACE_CAPTURE -> {
                // The capture returns a map of paths, and the entry under Integer key 1 is used; a
                // missing map or entry, or a non-OK result, gives the capture-again toast.
                val path = (data?.getSerializableExtra("_data_path_list") as HashMap<*, *>?)?.get(1) as String?
                if (resultCode == Activity.RESULT_OK && !path.isNullOrEmpty()) {
                    showIdentifyWait(true)
                    listAdapter.showProgress()
                    // The same reset as on the fingerprint path, done here before the image is
                    // encoded.
                    viewModel.faceSearchResponse.removeObservers(viewLifecycleOwner)
                    viewModel.faceSearchResponse.value = null
                    viewModel.faceSearchResponse.observe(viewLifecycleOwner, recordsObserver)
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The image at path is encoded on the IO dispatcher and sent as a single
                        // FRONT face.
                        val face = FaceData("FRONT", withContext(AppDispatchers.ioDispatcher, EncodeStringCoroutine(path)), "")
                        viewModel.identifyFaces(arrayListOf(face))
                    }
                } else {
                    Toast.makeText(requireContext(), R.string.please_capture_again, Toast.LENGTH_SHORT).show()
                }
            }
            // The scanned barcode is searched as typed text marked as a barcode search.
            BARCODE_SCAN -> if (resultCode == Activity.RESULT_OK && data?.hasExtra("Data") == true) {
                // A Data extra that is present but null becomes an empty search text.
                requireView().findViewById<AppCompatEditText>(R.id.edtSearch).setText(data.getStringExtra("Data") ?: "")
                isBarcodeScanned = true
                performSearch()
            } else if (parentBarcodeMandatory) dismiss()
            // The NFC message read goes into the search options of the view model.
            NFC_SCAN -> if (resultCode == Activity.RESULT_OK && data?.hasExtra("Data") == true) {
                viewModel.searchOptions = data.getParcelableExtra<MessageParcel>("Data")
                isNfcScanned = true
                performSearch()
            } else if (parentNfcMandatory) dismiss()
            // The location settings were changed as asked: listen for the location again.
            LOCATION_SETTINGS -> if (resultCode == Activity.RESULT_OK) {
                // The same location observer that the LocationNotFoundException branch registers.
                viewModel.locationLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 5))
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first grant result is checked; an empty array falls through to super.
        if (requestCode == LOCATION_PERMISSION && grantResults.firstOrNull() == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            viewModel.locationLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 5))
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * The found records, one name a row, with one progress row at the end while a page loads; a
     * tap picks the record.
     */
    class SearchListAdapter(private val dialog: AutoSaveSearchDialog) : BaseItemAdapter<PagingItem, RecyclerView.ViewHolder>() {
        /**
         * True while the trailing progress row is in the list. The guards in showProgress and
         * hideProgress keep at most one such row, so insert and remove notifications stay paired.
         */
        private var loading = false

        fun showProgress() {
            if (loading) return
            loading = true
            // The progress row sits right after the records: with 5 records it is inserted at
            // position 5, and getItemCount becomes 6.
            notifyItemInserted(super.getItemCount())
        }

        fun hideProgress() {
            if (!loading) return
            loading = false
            // super.getItemCount() counts records only, so it is the progress row's position.
            notifyItemRemoved(super.getItemCount())
        }

        /** The list has no more pages: it ends without the progress row. */
        fun showEmpty() {
            hideProgress()
        }

        /** Every row is drawn again. */
        fun refresh() {
            notifyDataSetChanged()
        }

        /** A page is being loaded (again): the progress row shows until it is in. */
        fun retryLoad() {
            showProgress()
        }

        fun submitResult(list: PagedList<PagingItem>) {
            submitList(list)
        }

        override fun getItemCount(): Int = super.getItemCount() + if (loading) 1 else 0

        /**
         * Positions past the records get type 0, the progress row; records get type 1.
         */
        override fun getItemViewType(position: Int): Int = if (position < super.getItemCount()) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 16 dp in pixels: at density 2.0 the padding is 32 px.
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            // Both view types use the same padded TextView; only binding tells them apart.
            val row = AppCompatTextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding, padding, padding, padding)
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as TextView
            if (getItemViewType(position) == 0) {
                row.text = row.context.getString(R.string.str_loading_please_wait)
                // The click listener is cleared because holders are reused; a holder that showed a
                // record would otherwise still pick it.
                row.setOnClickListener(null)
                return
            }
            // getItem can return null for a position the paged list has not loaded; such a row
            // keeps whatever it was bound to before.
            val item = getItem(position) ?: return
            // The text falls back from the display name to the record id, then to empty.
            row.text = buildDisplayName(item, row.context) ?: getRecordId(item) ?: ""
            row.setOnClickListener { dialog.selectRecord(item) }
        }
    }

    companion object {
        /**
         * Request codes that onActivityResult and onRequestPermissionsResult match to tell each
         * returning request apart.
         */
        const val FINGER_CAPTURE = 123
        const val FACE_CAPTURE = 124
        const val BARCODE_SCAN = 1245
        const val NFC_SCAN = 35499
        const val LOCATION_SETTINGS = 12333
        const val LOCATION_PERMISSION = 1100

        /**
         * Builds the dialog for a search of the records of form type parentRecordTypeId in the app
         * productIdentification; the record picked goes to dialogListener.
         */
        fun create(
            parentRecordTypeId: String,
            mode: Int,
            productIdentification: AppIdentification,
            color: Int,
            multiSelect: Boolean,
            allowCreate: Boolean,
            readOnly: Boolean,
            selectedId: String?,
            autosaveAlias: String,
            dialogListener: FieldActionsListener?,
            dynamicMode: Boolean
        ): AutoSaveSearchDialog = AutoSaveSearchDialog().apply {
            // Keys match those that onCreate and onViewCreated read.
            arguments = Bundle().apply {
                putString("SchemaTypeId", parentRecordTypeId)
                putInt("Mode", mode)
                putParcelable("ProductIdentification", productIdentification)
                putInt("Color", color)
                putBoolean("MultiSelect", multiSelect)
                putBoolean("AllowCreate", allowCreate)
                putBoolean("ReadOnly", readOnly)
                putString("SelectedId", selectedId)
                putString("Purpose", autosaveAlias)
                putBoolean("DynamicMode", dynamicMode)
            }
            // The listener is kept in the callback field, not in the arguments, so only this
            // instance holds it.
            callback = dialogListener
        }
    }
}
