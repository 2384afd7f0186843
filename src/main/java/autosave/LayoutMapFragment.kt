/*
 * Shows a drill-down list of hierarchy records inside a dialog, with one ViewPager2 page per
 * level, and hands a place-marker result picked from a record's map field back to a listener.
 * onViewCreated wires the pager and the view-model observers, then loadData starts the hierarchy
 * search. A successful, non-empty result appends the root page to the shared pages list, which
 * PageAdapter renders. Each page lists records through RecordListAdapter, and MapDataAdapter lists
 * each record's map fields. Clicking a record with Children appends a deeper page in onItemClick,
 * and clicking a permitted map field launches AddEditPlaceMarkerActivity with request code 101.
 * onActivityResult then forwards the returned IdentifyResult to the listener and dismisses the
 * dialog.
 */
package autosave

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.LayoutMapRecordData
import com.caltedor.android.view.common.custom.views.WrapContentLinearLayoutManager
import com.caltedor.android.view.layoutmap.AddEditPlaceMarkerActivity
import telsania.LayoutMapHierarchyDialogViewModel
import telsania.searchLayoutmapHierarchy
import app.base.BaseSettingsDialogFragment
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.base.ObserverAdapter
import app.base.ObserverDispatcher
import app.callback.RowClickListener
import app.form.getLocalizedTitle
import app.session.AppDataCache
import app.ui.util.buildDisplayName
import app.ui.util.getRecordId
import app.ui.util.getTypeId
import app.ui.util.hasAppPrivilege
import app.workflow.IdentifyResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The fragment itself is the ItemClickListener handed to both RecordListAdapter creation sites,
 * and RecordListAdapter passes it on to MapDataAdapter, so row and card clicks all come back to
 * onItemClick.
 */
class LayoutMapFragment : BaseSettingsDialogFragment(), ItemClickListener {
    /**
     * Assigned in onCreate from the injected factory, so reading it before onCreate throws because
     * it is lateinit.
     */
    internal lateinit var viewModel: LayoutMapHierarchyDialogViewModel
    /**
     * Resolved in onAttach and cleared in onDetach, so it is null outside attachment; every call
     * on it uses the null-safe operator.
     */
    private var listener: ItemSelectionListener? = null

    /**
     * Filled from the "DisplayName" and "Title" arguments in onViewCreated, falling back to empty,
     * and only forwarded to AddEditPlaceMarkerActivity.
     */
    private var displayName: String = ""
    private var title: String = ""
    /**
     * Must be injected before onCreate runs, because onCreate builds the view model from it.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Created in onViewCreated. The result observer and onItemClick call notifyDataSetChanged on
     * it after appending to pages.
     */
    lateinit var pagerAdapter: PageAdapter

    /**
     * Swaps the pager for the no-data panel showing message and the reload button, reversing the
     * visibility changes made in loadData.
     */
    private fun showError(message: String) {
        requireView().findViewById<LinearLayout>(R.id.ivLoader).visibility = View.GONE
        requireView().findViewById<ViewPager2>(R.id.viewPager).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).text = message
        requireView().findViewById<LinearLayout>(R.id.noDataLayout).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.btnReload).visibility = View.VISIBLE
    }

    /**
     * The search result is not returned here; it arrives through the hierarchyResult observer
     * registered in onViewCreated, which must already exist when this runs.
     */
    fun loadData() {
        requireView().findViewById<LinearLayout>(R.id.ivLoader).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.noDataLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.btnReload).visibility = View.GONE
        requireView().findViewById<ViewPager2>(R.id.viewPager).visibility = View.VISIBLE
        viewModel.scope.launch {
            searchLayoutmapHierarchy(viewModel)
        }
    }


    companion object {
        const val ZERO = 0
    }

    /**
     * Renders one page per entry in pages. View type 0 marks a Loaded state and 1 any other state;
     * both types inflate the same layout and differ only in which state their holder binds.
     */
    inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemViewType(position: Int): Int {
            return when (pages[position]) {
                is ListState.Loaded -> 0
                else -> 1
            }
        }

        override fun getItemCount(): Int = pages.size

        /**
         * Each holder binds only its matching state: MapPageHolder takes Loaded and
         * RecordPageHolder takes Empty, each getting a fresh layout manager and a
         * RecordListAdapter. For pages [Loaded(roots), Empty(children)], position 0 binds through
         * MapPageHolder and position 1 through RecordPageHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is MapPageHolder -> {
                    val state = pages[position]
                    if (state is ListState.Loaded) {
                        holder.recordList.layoutManager =
                            WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        holder.recordList.adapter = RecordListAdapter(state.items, this@LayoutMapFragment)
                    }
                }
                is RecordPageHolder -> {
                    val state = pages[position]
                    if (state is ListState.Empty) {
                        holder.recordList.layoutManager =
                            WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        holder.recordList.adapter = RecordListAdapter(state.items, this@LayoutMapFragment)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    val view: View = LayoutInflater.from(requireContext())
                            .inflate(R.layout.layout_map_page_item, parent, false)
                    MapPageHolder(view, viewType)
                }
                else -> {
                    val view: View = LayoutInflater.from(requireContext())
                            .inflate(R.layout.layout_map_page_item, parent, false)
                    RecordPageHolder(view, viewType)
                }
            }
        }

        inner class MapPageHolder(itemView: View, position: Int)
            : IndexedViewHolder(itemView, position) {
            internal val recordList: RecyclerView = itemView.findViewById(R.id.recordList)
        }

        inner class RecordPageHolder(itemView: View, position: Int)
            : IndexedViewHolder(itemView, position) {
            internal val recordList: RecyclerView = itemView.findViewById(R.id.recordList)
        }
    }

    /**
     * Lists one level of records. Each record is a plain map that is wrapped into a PagingItem
     * copy at bind time.
     */
    inner class RecordListAdapter(
        private val records: List<Map<String, Any?>>,
        val listener: ItemClickListener
    )
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = records.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is RecordHolder -> {
                    val item = records[position]
                    // The HashMap copy means the PagingItem used for display, for the click tag
                    // and for map data never writes into the backing records list.
                    val pagingItem = PagingItem(HashMap(item))
                    holder.titleTextView.text =
                            buildDisplayName(pagingItem, holder.itemView.context) ?: ""
                    // Children must be a List or null, or this cast throws. Null or empty marks a
                    // leaf: its row is dimmed, its indicator is hidden, and no click listener is
                    // set in this branch.
                    val children = pagingItem["Children"] as List<*>?
                    if (children.isNullOrEmpty()) {
                        // Dim the background if it has no next level
                        val drawable = holder.titleSection.background as GradientDrawable
                        // The background cast above requires titleSection to carry a
                        // GradientDrawable; any other drawable type throws ClassCastException.
                        drawable.setColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white_50
                            )
                        )
                        holder.indicator.visibility = View.GONE
                    }
                    else {
                        // Open Next List
                        holder.titleSection.setOnClickListener(
                                RowClickListener(this, holder, pagingItem))
                        // Same GradientDrawable requirement. Rows with children are drawn at full
                        // white with the indicator visible.
                        val drawable = holder.titleSection.background as GradientDrawable
                        drawable.setColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        holder.indicator.visibility = View.VISIBLE
                    }
                    // Create Map Data Source Set
                    val mapDataList: ArrayList<LayoutMapRecordData> = arrayListOf()
                    // Only an entry whose key matches "layoutMapField" ignoring case is used. The
                    // schema lookup below then needs a field whose name equals that key exactly,
                    // so a differently cased key finds no field and adds nothing.
                    pagingItem.forEach {
                        if (it.key.equals("layoutMapField", true)){
                            // A missing type id becomes "", which is still used for the schema
                            // cache lookup and the privilege check.
                            val typeId = pagingItem.getTypeId() ?: ""
                            val uiSchema = AppDataCache.uiSchemaMap[viewModel.appIdentification]?.get(typeId)
                            // The privilege result travels with the field and decides in
                            // MapDataAdapter whether the card is clickable.
                            val hasPermission = hasAppPrivilege(typeId, 2,
                                viewModel.appIdentification)
                            if (uiSchema != null) {
                                val uiField = uiSchema.fields?.find { field -> field.name == it.key }
                                if (uiField != null){
                                    // The value must be a String or null, with null stored as
                                    // empty; any other type throws. The whole record goes along so
                                    // onItemClick can read its record and type ids.
                                    mapDataList.add(
                                        LayoutMapRecordData(
                                            field = uiField,
                                            value = it.value as String? ?: "",
                                            recordData = pagingItem,
                                            hasPermission = hasPermission
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // Records without usable map fields show only their title row.
                    if (mapDataList.isEmpty()){
                        holder.mapRecordList.visibility = View.GONE
                    }else {
                        holder.mapRecordList.visibility = View.VISIBLE
                        holder.mapRecordList.layoutManager =
                            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        holder.mapRecordList.adapter =
                            MapDataAdapter(mapDataList, listener)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(context)
                    .inflate(R.layout.layout_map_list_item, parent, false)
            return RecordHolder(view)
        }

        internal inner class RecordHolder internal constructor(itemView: View)
            : RecyclerView.ViewHolder(itemView) {
            internal val indicator: View = itemView.findViewById(R.id.indicator)
            internal val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
            internal val titleSection: View = itemView.findViewById(R.id.titleSection)
            internal val mapRecordList: RecyclerView = itemView.findViewById(R.id.mapRecordList)
        }
    }

    /**
     * Shows the map fields of one record as cards, with the label taken from the schema field's
     * localized title.
     */
    inner class MapDataAdapter(
        private val mapDataList: ArrayList<LayoutMapRecordData>,
        val listener: ItemClickListener
    )
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = mapDataList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is MapDataHolder -> {
                    val item = mapDataList[position]
                    holder.label.text = getLocalizedTitle(item.field, requireContext())
                    // Only permitted fields get a click listener, carrying the LayoutMapRecordData
                    // item that the type 45 branch of onItemClick casts its tag to. Unpermitted
                    // cards are dimmed, and no listener is set for them here.
                    if (item.hasPermission){
                        // Set Background White
                        holder.cardLayout.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.white))
                        // Set OnClickListener
                        holder.itemView.setOnClickListener(RecordClickListener(this, holder, item))
                    }else{
                        // Set Background Dimmed
                        holder.cardLayout.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.white_50))
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_layout_map, parent, false)
            return MapDataHolder(view)
        }

        internal inner class MapDataHolder internal constructor(itemView: View)
            : RecyclerView.ViewHolder(itemView) {
            internal val label: TextView = itemView.findViewById<AppCompatTextView>(R.id.label)
            internal val cardLayout: CardView = itemView.findViewById(R.id.cardLayout)
        }
    }

    /**
     * Handles only request 101, the code passed when onItemClick starts
     * AddEditPlaceMarkerActivity. Cancelled results and other request codes are ignored. A result
     * without a "LayoutInputBundle" extra shows a toast and leaves the dialog open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101
                && resultCode == Activity.RESULT_OK && data != null) {
            val placeMarkerMapData = data.getParcelableExtra<IdentifyResult>("LayoutInputBundle")
            if (placeMarkerMapData != null) {
                listener?.onItemSelected(placeMarkerMapData)
                dismiss()
            } else {
                Toast.makeText(requireContext(),
                        R.string.something_went_wrong_try_again, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The parent fragment takes priority. If it does not implement ItemSelectionListener, the cast
     * throws and the exception is swallowed, leaving listener null so the host context is tried
     * next. A null parent casts to null without throwing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = parentFragment as ItemSelectionListener?
        } catch (_: ClassCastException) {
        }

        if (listener == null && context is ItemSelectionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(LayoutMapHierarchyDialogViewModel::class.java)
    }

    override val layoutId: Int
        get() = R.layout.layout_map_hierarchy_list_layout

    /**
     * Wraps the host activity in a ContextThemeWrapper with themeStyle, so the inflated dialog
     * views take that theme.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val localizedInflater = inflater.cloneInContext(
                ContextThemeWrapper(lifecycleActivity, themeStyle))
                return localizedInflater.inflate(layoutId, container, false)
    }

    /**
     * Dropping the listener keeps the detached fragment from holding a reference to its former
     * parent or host.
     */
    override fun onDetach() {
        this.listener = null
        super.onDetach()
    }

    /**
     * Arguments must include a non-null "AppIdentification" parcelable, or the !! throws here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appIdentification = requireArguments().getParcelable<AppDataCache.AppIdentification>("AppIdentification")!!
        displayName = requireArguments().getString("DisplayName") ?: ""
        title = requireArguments().getString("Title") ?: ""
        requireView().findViewById<ViewPager2>(R.id.viewPager).orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With swiping disabled, the visible page changes only through setCurrentItem calls.
        requireView().findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
        pagerAdapter = PageAdapter()
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter = pagerAdapter
        // Back and reload share the PagerClickListener type and differ only in the second
        // argument.
        requireView().findViewById<ImageView>(R.id.btnback).setOnClickListener(PagerClickListener(this, 0))
        requireView().findViewById<LinearLayout>(R.id.btnReload).setOnClickListener(PagerClickListener(this, 1))
        viewModel.loadingState.observe(viewLifecycleOwner, ObserverDispatcher(this))
        // A success with a null or empty result shows no-data text, using the server message only
        // for response code 2010 and only when that message is non-null. A non-empty result
        // becomes a Loaded page.
        viewModel.hierarchyResult.observe(viewLifecycleOwner, ObserverAdapter { response ->
            if (response.success){
                @Suppress("UNCHECKED_CAST")
                if (response.result == null || (response.result as Collection<*>).isEmpty()){
                    // No data found
                    if (response.responseCode == 2010) {
                        showError(response.message?:getString(R.string.sorry_no_data_found))
                    } else {
                        showError(getString(R.string.sorry_no_data_found))
                    }
                }else{
                    val hierarchyList = (
                            response.result as ArrayList<PagingItem>?
                            ) ?: ArrayList<PagingItem>()
                    // On the first load pages is empty, so this root level becomes pager position
                    // 0.
                    pages.add(ListState.Loaded(hierarchyList))
                    pagerAdapter.notifyDataSetChanged()
                }
            }else {
                // Response code 2 yields the network warning; every other failure code reaches the
                // generic message.
                if (response.responseCode == 2) {
                    showError(getString(R.string.network_error_warning))
                } else if (response.responseCode == 2) {
                    showError(getString(R.string.server_side_error_warning))
                } else {
                    showError(getString(R.string.something_went_wrong_try_again))
                }
            }
        })
        // Set before loadData because the search receives the view model; record binding also
        // reads appIdentification from it.
        viewModel.appIdentification = appIdentification
        loadData()
    }

    /**
     * Ordered list of hierarchy levels backing PageAdapter, where the list index equals the pager
     * position. This class only ever appends to it.
     */
    @JvmField internal val pages = arrayListOf<ListState>()


    /**
     * An index of -1 is ignored. Type 45 needs a LayoutMapRecordData tag, and type 46 needs a
     * PagingItem tag with a non-null Children list; a wrong tag type or missing Children throws.
     */
    override fun onItemClick(view: View, index: Int, position: Int, type: Int, tag: Any?, listViewId: Int) {
        if (index != -1) {
            when (type) {
                // Map field clicked
                45 -> {
                    val data = tag as LayoutMapRecordData
                    val fieldName = data.field.name
                    val mapData = data.value
                    // Missing record or type ids are passed on as empty strings.
                    val recordId = data.recordData.getRecordId()?: ""
                    val typeId = data.recordData.getTypeId()?: ""
                    // Request code 101 ties this launch to the handling in onActivityResult.
                    AddEditPlaceMarkerActivity.start(
                        fragment = this,
                        displayName = displayName,
                        title = title,
                        fieldName = fieldName,
                        url = mapData,
                        recordId = recordId,
                        typeId = typeId,
                        productId = viewModel.appIdentification.clientId,
                        appId = viewModel.appIdentification.appId,
                        isEdit = false,
                        placeMarkerData = null,
                        recordsItem = null,
                        requestCode = 101
                    )
                }
                // Record with a next level clicked
                46 -> {
                    val pagingItem = tag as PagingItem
                    @Suppress("UNCHECKED_CAST")
                    val children: List<Map<String, Any?>> = (pagingItem["Children"]
                            as List<Map<String, Any?>>?)!!
                    // Example: on the root page (currentItem 0, one page), clicking a record with
                    // two children appends Empty holding those two maps. Pages grows to 2, and the
                    // pager then moves to item 1.
                    pages.add(ListState.Empty(children))
                    pagerAdapter.notifyDataSetChanged()
                    requireView().findViewById<ViewPager2>(R.id.viewPager)
                            .setCurrentItem(requireView().findViewById<ViewPager2>(R.id.viewPager)
                                    .currentItem + 1)
                }
            }
        }
    }

}
