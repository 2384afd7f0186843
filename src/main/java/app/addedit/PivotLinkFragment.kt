package app.addedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import telsania.TelsaNiaViewModel
import app.base.AppDispatchers
import app.base.BaseFragment
import app.base.ItemClickListener
import app.base.SingleTapClickListener
import app.entity.EntityAdapter
import app.paging.RecordPagedResponse
import app.session.AppDataCache
import app.workflow.FormulaUtils.isBlank
import callback.MapCallback
import com.caltedor.android.R
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.ThemeCollection
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lets a user pick a pivot record from a searchable list, or shows the one already chosen. The
 * record's id and display name stay in pivotId and pivotDisplayName.
 */
class PivotLinkFragment : BaseFragment(), ItemClickListener , MapCallback{


    @Inject
    lateinit var factory: ViewModelProvider.Factory
    lateinit var viewModel: TelsaNiaViewModel

    var pivotId: String= ""
    var pivotDisplayName: String= ""
    private lateinit var pivotTypeId: String
    /**
     * Always set in onCreate, to 0 when the argument is missing. The adapter is built with
     * clientId!!, so this must not become null.
     */
    private var clientId: Long? = 0
    private var appId: String? = null
    /**
     * Nothing shown here assigns this, so it stays null. The reload, instruction and initial load
     * paths all skip the search while it is blank.
     */
    var pivotFilter: String ?= null
    var filterLabel: String ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pivotId = arguments?.getString("PivotId") ?: ""
        pivotDisplayName = arguments?.getString("PivotDisplayName") ?: ""
        pivotTypeId = arguments?.getString("PivotTypeId") ?: ""
        clientId = arguments?.getLong("clientId") ?: 0L
        // Never null after onCreate, because a missing argument becomes "". onViewCreated depends
        // on that for appId!!.
        appId = arguments?.getString("appId") ?: ""

        // The view model is scoped to the activity, so this fragment shares its state with the
        // other add/edit fragments on the same host.
        viewModel = ViewModelProvider(requireActivity(), factory).get(TelsaNiaViewModel::class.java)

    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.pivot_link_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        ThemeCollection.applyGroupBoxLabelStyleFromAddView(context, view.findViewById(R.id.tvTitle))

        val pivotTypeList = view.findViewById<RecyclerView>(R.id.pivotTypeList)
        pivotTypeList.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )

        pivotTypeList.adapter = EntityAdapter(
            requireActivity(),this
            , clientId!!, appId!!, this, false
        )


        // Mode 0 observes the schema. The search results and their meta use modes 1 and 2 in
        // loadPivotData.
        viewModel.liveSchema.observe(viewLifecycleOwner, PivotObserver(this,
            0))

        // A pivot id passed in by the caller opens straight into the selected-pivot view, not the
        // picker.
        if(!isBlank(pivotId)){
            showSelectedPivotInfo()
        } else {
            showPivotPicker()
            if(!isBlank(pivotFilter)){
                loadPivotData()
            }
        }

        view.findViewById<ImageView>(R.id.ivReload).setOnClickListener(object : SingleTapClickListener(){
            override fun onTap(v: View) {
                if(!isBlank(pivotFilter)){
                    loadPivotData()
                }

            }
        })
        view.findViewById<AppCompatTextView>(R.id.instruction).setOnClickListener(object : SingleTapClickListener(){
            override fun onTap(v: View) {
                if(!isBlank(pivotFilter)){
                    loadPivotData()
                }

            }
        })

        view.findViewById<ImageView>(R.id.ivCancel).setOnClickListener(object : SingleTapClickListener(){
            override fun onTap(v: View) {
                showPivotPicker()
            }
        })
    }

    override fun onResultWithCode(
        entityRecordsMap: HashMap<String, Any?>,
        result: Boolean,
        requestCode: Int
    ) {
    }

    override fun onStarted(entityRecordsMap: HashMap<String, Any?>) {

    }

    /**
     * Hides the selected-pivot panel and shows the picker. It also clears the current choice, so
     * cancelling removes the chosen pivot rather than just hiding it.
     */
    fun showPivotPicker(){
        requireView().findViewById<LinearLayout>(R.id.selectedPivotInfo)
            .visibility    = View.GONE
        requireView().findViewById<ImageView>(R.id.ivReload).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.instruction).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.pivotListSection).visibility = View.VISIBLE

        requireView().findViewById<ImageView>(R.id.ivCancel).visibility = View.GONE
        pivotId = ""
        pivotDisplayName = ""

    }

    /**
     * Each search clears the adapter before new results arrive. Old rows are never merged with the
     * new ones.
     */
    fun loadPivotData(){
        uiScope.launch {
            requireView().findViewById<LinearLayout>(R.id.noDataLayout).visibility = View.GONE
            (requireView().findViewById<RecyclerView>(R.id.pivotTypeList).adapter as EntityAdapter).reset()
            var filter = pivotFilter ?: ""



            // The search runs on the IO dispatcher. The observers are attached back on uiScope,
            // because LiveData.observe has to run on the main thread.
            var recordPagedResponse = withContext(AppDispatchers.ioDispatcher){

                viewModel.searchActivePivotContinuation(pivotTypeId, filter)


            } as RecordPagedResponse
            // Each call adds new observers to a fresh response, tied to the view lifecycle, so
            // they go away when the view is destroyed.
            recordPagedResponse.response.observe(viewLifecycleOwner,
                PivotObserver(this@PivotLinkFragment,1))

            recordPagedResponse.meta.observe(viewLifecycleOwner,
                PivotObserver(this@PivotLinkFragment,2))
        }



    }

    fun showSelectedPivotInfo(){
        requireView().findViewById<LinearLayout>(R.id.selectedPivotInfo)
            .visibility    = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivReload).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.instruction).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.pivotListSection).visibility = View.GONE

        requireView().findViewById<ImageView>(R.id.ivCancel).visibility = View.VISIBLE
        // A blank display name shows the placeholder label instead of an empty field.
        requireView().findViewById<AppCompatTextView>(R.id.tvPivotDisp).text = if(!isBlank(pivotDisplayName)) pivotDisplayName else getString(R.string.label_blank_data)
    }


    override fun onItemClick(view: View, position: Int, index: Int, viewType: Int, item: Any?, optionalValue: Int) {
        // Only record rows (view type 19) with a valid adapter position count as a choice. Other
        // row types and -1 positions are ignored.
        if(position != -1 && viewType == 19){
            var model : RecordViewItem = item as RecordViewItem
            pivotId = model.recordID
            pivotDisplayName = model.displayName ?: ""
            showSelectedPivotInfo()


        }
    }

    override fun onNamedValue(
        entityRecordsMap: HashMap<String?, Any?>,
        name: String?,
        value: Boolean
    ) {
        Toast.makeText(context,"${name} Display Picture update -> Face Detection Enable ${value} -> Not implemented", Toast.LENGTH_LONG).show()

    }

    override fun onMap(entityRecordsMap: HashMap<String?, Any?>) {
        Toast.makeText(context,"Bio Metric Enabled -> ${AppDataCache.biometricModuleName} -> Not implemented", Toast.LENGTH_LONG).show()

    }
}
