/*
 * Shows the records linked to one record and lets the user link existing records or create new
 * linked ones. onCreate reads the record's identifiers from the arguments, and onViewCreated
 * copies them into the view model. It then sets up two lists: linked items, and the add options
 * behind the floating button. It wires listeners and observers and starts the first search. Clicks
 * reach onItemClick through both adapters and launch either a selection search or
 * TelsaNiaActivity. onActivityResult reloads the list after a successful return and may open the
 * details screen. viewModelFactory must be assigned before onViewCreated runs, because it is read
 * there.
 */
package app.cloud.files

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.FabOptionAdapter
import app.adapters.LinkedItemAdapter
import app.base.BaseFragment
import app.base.ItemClickListener
import app.details.viewmodel.LinkedItemTabViewModel
import app.dispatch.CallbackDispatcher
import app.session.AppDataCache
import app.ui.util.hasCreatePrivilege
import app.util.ActivityWindowHelper
import com.caltedor.android.R
import com.caltedor.android.model.FabOptionData
import com.caltedor.android.model.LinkedItem
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.view.telsaNia.TelsaNiaActivity
import com.caltedor.android.view.common.custom.views.WrapContentGridLayoutManager
import com.caltedor.android.view.common.custom.views.WrapContentLinearLayoutManager
import com.caltedor.android.view.details.ViewDetailsActivity
import com.caltedor.android.view.search.SearchActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import search.LinkedItemInfo

class LinkedItemsFragment : BaseFragment(),
    ItemClickListener {

    companion object {
        /**
         * Fallback for clientId when the "ClientId" argument is absent, giving 0L.
         */
        const val DEFAULT_CODE = 0
    }

    /**
     * The lateinit identifiers are assigned in onCreate, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recordId: String
    private lateinit var recordTypeId: String
    private lateinit var recordDisplayName: String
    /**
     * Stays null when no "Additional" argument exists, and is passed unchanged to both the search
     * and the TelsaNiaActivity launch.
     */
    private var additional: HashMap<String, Any>? = null
    private lateinit var appId: String
    private var clientId = DEFAULT_CODE.toLong()


    lateinit var viewModel: LinkedItemTabViewModel
    /**
     * Read in onViewCreated but never assigned here, so a caller must set it before the view is
     * created.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var adapter: LinkedItemAdapter
    lateinit var fabOptionAdapter: FabOptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "RecordId" and "SchemaTypeId" are required: a missing value, or a missing bundle, throws
        // through !!. "DisplayName" and "AppId" fall back to an empty string.
        recordId = arguments?.getString("RecordId")!!
        recordTypeId = arguments?.getString("SchemaTypeId")!!
        recordDisplayName = arguments?.getString("DisplayName") ?: ""
        // Unchecked cast: a serializable that is not a HashMap throws ClassCastException, while a
        // missing key gives null.
        additional = arguments?.getSerializable("Additional") as HashMap<String, Any>?
        clientId = requireArguments().getLong("ClientId", DEFAULT_CODE.toLong())
        appId = requireArguments().getString("AppId") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_linked_item_tab, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(LinkedItemTabViewModel::class.java)

        // The identifiers are copied into the view model before any observer is attached and
        // before searchLinkedItems runs, so the first load uses this record.
        viewModel.recordID = recordId
        viewModel.typeID = recordTypeId
        // The view model's recordTypeId receives clientId, and the fragment's recordTypeId goes
        // into typeID instead.
        viewModel.recordTypeId = clientId
        viewModel.appId = appId
        val layoutManager: RecyclerView.LayoutManager
        // The layout is chosen each time the view is created: one vertical column, or a grid with
        // 2 spans when the window is not single-column.
        layoutManager = if (ActivityWindowHelper.useSingleColumn(requireContext())) {
            WrapContentLinearLayoutManager(
                getContext(),
                RecyclerView.VERTICAL,
                false
            )
        } else {
            WrapContentGridLayoutManager(
                getContext(),
                2
            )
        }
        // Both adapters receive this fragment as their ItemClickListener, so taps in either list
        // arrive in onItemClick.
        this.adapter = LinkedItemAdapter(this)
        fabOptionAdapter = FabOptionAdapter(this)
        // The add-option list is always a vertical linear list, whatever the window width.
        requireView().findViewById<RecyclerView>(R.id.addList).layoutManager =
            LinearLayoutManager(
                getContext(), RecyclerView.VERTICAL, false
            )
        requireView().findViewById<RecyclerView>(R.id.addList).adapter = fabOptionAdapter
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.list)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    if (viewModel.fabOptionsLive.value == true) { //hide or show AddIconButton corresponding to SlideUp or SlideDown
                        // A positive dy hides the button and a negative dy shows it. A zero dy, as
                        // from a layout pass with no movement, leaves it unchanged.
                        if (dy > 0) {
                            requireView().findViewById<FloatingActionButton>(R.id.add)
                                .hide()
                        } else if (dy < 0) {
                            requireView().findViewById<FloatingActionButton>(R.id.add)
                                .show()
                        }
                    }
                }
            })
        // The same listener class serves three controls, told apart by the index passed with this
        // fragment: 0 for reload, 1 for the button, 2 for the container.
        requireView().findViewById<LinearLayout>(R.id.btnReload)
            .setOnClickListener(ToggleClickListener(this, 0))
        requireView().findViewById<SwipeRefreshLayout>(R.id.sw)
            .setOnRefreshListener(CallbackDispatcher(this))
        requireView().findViewById<FloatingActionButton>(R.id.add)
            .setOnClickListener(ToggleClickListener(this, 1))
        requireView().findViewById<FrameLayout>(R.id.addContainer)
            .setOnClickListener(ToggleClickListener(this, 2))
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // even if the fragment itself lives on.
        viewModel.fabOptions.observe(
            viewLifecycleOwner,
            ViewStateObserver(this, 0)
        )
        viewModel.fabOptionsLive.observe(
            viewLifecycleOwner,
            ViewStateObserver(this, 1)
        )
        viewModel.linkedItems.observe(
            viewLifecycleOwner,
            ViewStateObserver(this, 2)
        )
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            ViewStateObserver(this, 3)
        )
        // Runs after every observer is attached, so the first result reaches the UI observers.
        viewModel.searchLinkedItems()
    }

    override fun onItemClick(
        view: View,
        payload: Int,
        position: Int,
        id: Int,
        data: Any?,
        type: Int
    ) {

        // A payload of -1 drops the click before any id is examined.
        if (payload == -1) return

        when (id) {
            // Id 23 with null data does nothing. Otherwise data must be a LinkedItem with a
            // non-null SchemaId, or the cast or !! throws.
            23 -> if (data != null) {
                val schemaId: String = (data as LinkedItem).SchemaId!!
                val context = requireContext()
                // Request code 222 is the one onActivityResult checks before reloading after a
                // successful selection.
                startActivityForResult(
                    SearchActivity.getIntentToSelect(
                        context,
                        AppDataCache.AppIdentification(
                            clientId,
                            appId
                        ),
                        schemaId,
                        1,
                        disableFormViewOption = true,
                        linkedItemInfo = LinkedItemInfo(
                            recordId,
                            recordTypeId,
                            recordDisplayName,
                            additional
                        )
                    ), 222
                )
            }


            // Id 5 expects a FabOptionData whose data is a String schema name. Any id other than
            // 23 and 5 is ignored.
            5 -> {
                val schemaName: String = (data as FabOptionData<*>).data as String
                // Starts fading out the option overlay before the new screen opens.
                hideAddContainer()
                TelsaNiaActivity.Launcher.launchForResult(
                    this,
                    clientId,
                    appId,
                    schemaName,
                    recordId,
                    recordTypeId,
                    recordDisplayName, null, additional
                )
            }
        }
    }

    /**
     * Restores the add icon on the button and fades the option container out over 150 ms. The
     * container becomes GONE only in onAnimationEnd, so it stays in the layout until the fade
     * finishes.
     */
    fun hideAddContainer() {
        (requireView().findViewById<View>(R.id.add) as FloatingActionButton).setImageDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_add, requireActivity().theme)
        )
        val fadeOut = AlphaAnimation(1f, 0f)
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                val container =
                    requireView().findViewById<View>(R.id.addContainer) as FrameLayout
                container.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        fadeOut.duration = 150L
        (requireView().findViewById<View>(R.id.addContainer) as FrameLayout)
            .startAnimation(fadeOut)
    }

    /**
     * Two request codes are handled here: 222 for the linking search started in onItemClick, and
     * 2012, which this class never uses itself and so must match the request code used by
     * TelsaNiaActivity.Launcher.launchForResult. Any other code, or a result other than
     * RESULT_OK, is ignored and the list is not reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Calling super first keeps the base class's own result handling.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            222 -> if (resultCode == Activity.RESULT_OK) {
                viewModel.searchLinkedItems()
            }
            2012 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.searchLinkedItems()
                    // The reload above happens for every successful 2012 result, but the details
                    // screen opens only when the returned action is "SHOW_DETAILS".
                    if (data?.action != null && data.action == "SHOW_DETAILS") {
                        val item =
                            data.getParcelableExtra<RecordViewItem>("SHOW_DETAILS_PARAM")
                        if (item != null) {
                            // Permission is checked against the returned item's schemaTypeId
                            // within this fragment's client and app. Without it, a short toast is
                            // shown instead of the details screen.
                            if (hasCreatePrivilege(
                                    item.schemaTypeId,
                                    AppDataCache.AppIdentification(
                                        clientId, appId
                                    )
                                )
                            ) {
                                ViewDetailsActivity.startFromFragment(
                                    this,
                                    clientId,
                                    appId,
                                    item.schemaType,
                                    item.schemaTypeId,
                                    item.recordID,
                                    item.displayName,
                                    item.displayPicture,
                                    item.additionalData
                                )
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    R.string.record_details_permission_not_found,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }
}
