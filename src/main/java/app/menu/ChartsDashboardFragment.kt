/*
 * Shows a vertical list of dashboard charts inside a swipe-to-refresh layout, fed by a
 * QuickBookTabViewModel. The view model is set up in onCreate from the user string and app
 * identification that newInstance stores in the arguments. onViewCreated sets up the list and
 * adapter, attaches observers to the view model's LiveData, and starts two coroutines that load
 * chart data and add-menu items. Chart clicks open either a map screen or a details screen, chosen
 * by view type. Results for the location settings request (445) and the permission request (111)
 * restart location listening.
 */
package app.menu

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseFragment
import app.base.ItemClickListener
import app.base.ObserverAdapter
import app.callback.RowClickListener
import app.dashboard.adapter.ChartActionListener
import app.dashboard.adapter.ChartAdapter
import app.dashboard.charts.MapViewData
import app.dashboard2.ChartSource
import app.resource.Resource
import app.decoration.SpacingItemDecoration
import com.bumptech.glide.request.RequestOptions as GlideRequestBuilder
import com.bumptech.glide.request.RequestOptions as ImageRequests
import app.session.AppDataCache
import app.tabs.LoadAddMenuCoroutine
import app.tabs.LoadChartDataCoroutine
import app.tabs.MenuItemListener
import app.tabs.QuickBookTabViewModel
import app.workflow.AppUtils
import app.workflow.ImageUtils
import app.workflow.Logger
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.Location
import com.caltedor.android.model.dashboard.ChartViewData
import com.caltedor.android.model.dashboard.MapData
import com.caltedor.android.view.dashboard.MapDashBoardActivity
import com.caltedor.android.view.details.ViewDetailsActivity
import kotlinx.coroutines.launch

/**
 * The fragment is both the ChartActionListener and the ItemClickListener, so the ChartAdapter
 * built in onViewCreated calls back into onChartSizeChanged and onItemClick.
 */
class ChartsDashboardFragment : BaseFragment(), ChartActionListener, ItemClickListener {

    /**
     * Set in onCreate; every observer and coroutine started in onViewCreated reads it, so it is
     * always ready by then.
     */
    lateinit var viewModel: QuickBookTabViewModel
    /**
     * Has no default and is read in onCreate, so it must be assigned before that or the lateinit
     * read throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Only newInstance sets this, and it is a plain field rather than an argument, so a fragment
     * recreated by the system starts with null.
     */
    var listener: MenuItemListener? = null

    /**
     * Replaced each time onViewCreated runs and unusable before the first run.
     */
    lateinit var chartAdapter: ChartAdapter

    /**
     * Built once per fragment instance with mode 0, unlike the observers created in onViewCreated,
     * and it is not attached anywhere in this class.
     */
    val locationObserver: Observer<Any?> = FragmentObserver(this, 0)

    companion object {
        // onItemClick ignores any position below this value, such as -1.
        private const val ZERO_VALUE = 0

        @JvmStatic
        fun newInstance(
            appIdentification: AppDataCache.AppIdentification,
            userID: String,
            listener: MenuItemListener
        ) = ChartsDashboardFragment().apply {
            // These keys must match the ones onCreate reads back; a missing "User" makes the !!
            // there throw.
            arguments = Bundle().apply {
                putString("User", userID)
                putSerializable("AppIdentification", appIdentification)
            }
            this.listener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model survives view recreation but not the fragment
        // itself.
        viewModel = ViewModelProvider(this, viewModelFactory).get(QuickBookTabViewModel::class.java)

        // Get User & AppIdentification Data passed to newInstance.
        val userEmail = requireArguments().getString("User")!!

        // The cast throws if the argument is absent, because null cannot be cast to this non-null
        // type.
        val appIdentification = requireArguments().getSerializable("AppIdentification")
                as AppDataCache.AppIdentification

        // The user string from the arguments is passed as sessionId.
        viewModel.setAppInfo(
            clientId = appIdentification.clientId,
            appId = appIdentification.appId,
            sessionId = userEmail
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_quick_book_dashboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configure RefreshLayout.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).run {
            // The refresh spinner uses the app's primary colour.
            setColorSchemeColors(AppUtils.getColorPrimary(requireContext()))
            // A manual pull calls refreshData(false).
            setOnRefreshListener { viewModel.refreshData(false) }
        }

        val chartOrientation = LinearLayoutManager.VERTICAL
        val layoutManager = LinearLayoutManager(requireContext(), chartOrientation, false)
        val easySpacingItemDecoration = SpacingItemDecoration(12, 12)
        // Removes the decoration when exactly one is already present, so spacing is not stacked
        // when the view is set up again; with two or more, none is removed.
        if (requireView().findViewById<RecyclerView>(R.id.charts).itemDecorationCount == 1) {
            val indexToRemove = 0
            requireView().findViewById<RecyclerView>(R.id.charts)
                .removeItemDecoration(requireView().findViewById<RecyclerView>(R.id.charts).getItemDecorationAt(indexToRemove))
        }
        requireView().findViewById<RecyclerView>(R.id.charts).addItemDecoration(easySpacingItemDecoration)
        requireView().findViewById<RecyclerView>(R.id.charts).layoutManager = layoutManager
        // A new adapter is built for each view and attached right away.
        chartAdapter = ChartAdapter(this, this).also {
            requireView().findViewById<RecyclerView>(R.id.charts).adapter = it
        }


        // Each FragmentObserver gets its own mode number, 1 to 4, to tell which stream it handles.
        // Loading state is bound directly to the spinner instead.
        viewModel.locationError.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        viewModel.chartData.observe(viewLifecycleOwner, FragmentObserver(this, 2))
        viewModel.chartLoading.observe(
            viewLifecycleOwner,
            ObserverAdapter<Boolean> { loading ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = loading
            }
        )
        viewModel.chartResults.observe(viewLifecycleOwner, FragmentObserver(this, 3))
        viewModel.addMenuList.observe(viewLifecycleOwner, FragmentObserver(this, 4))

        // Load Charts to be displayed on the dashboard.
        viewModel.scope.launch { LoadChartDataCoroutine(viewModel)() }

        // Both loads run on the view model's scope, not the view lifecycle, so they start again on
        // every onViewCreated.
        viewModel.scope.launch { LoadAddMenuCoroutine(viewModel)() }
    }

    /**
     * Any resize sets the chart to full width and fetches its data again; position is not used.
     */
    override fun onChartSizeChanged(position: Int, data: ChartViewData) {
        data.isHalfWidth = false
        viewModel.retrieveChartData(data)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 445 is handled. RESULT_OK restarts location listening, RESULT_CANCELED is
        // only logged, and other result codes do nothing.
        if (requestCode == 445) {
            if (resultCode == Activity.RESULT_OK) {
                Logger.info("LocationSettings", "User agreed to make required location settings changes.")
                viewModel.locationLiveData.startListening()
            } else {
                if (resultCode == Activity.RESULT_CANCELED) {
                    Logger.error("LocationSettings", "User chose not to make required location settings changes.")
                }
            }
        }
    }

    @Deprecated("")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first grant result is checked, and an empty array leaves listening off.
            111 -> if (grantResults.isNotEmpty() && grantResults[0] ==
                PackageManager.PERMISSION_GRANTED
            ) {
                viewModel.locationLiveData.startListening()
            }
        }
    }

    override fun onItemClick(
        view: View,
        position: Int,
        column: Int,
        viewType: Int,
        item: Any?,
        extra: Int
    ) {
        if (position < ZERO_VALUE) return

        when (viewType) {
            // View type 24 is a map chart. A null title becomes an empty string, and the point
            // list must really be an ArrayList or the cast throws.
            24 -> {
                val mapViewData: MapViewData = item as MapViewData
                MapDashBoardActivity.launch(
                    requireContext(),
                    mapViewData.title ?: "",
                    mapViewData.liOfMapData as ArrayList<MapData>,
                    viewModel.appIdentification
                )
            }
            // View type 54 is a value chart. Its precision, unit and title are passed as schema
            // type, schema id and record id, with no display name.
            54 -> {
                val valueSource: ChartSource.ValueChartSource = item as ChartSource.ValueChartSource
                val clientId: Long = viewModel.appIdentification.clientId
                ViewDetailsActivity.startFromFragment(
                    fragment = this,
                    clientId = clientId,
                    appId = viewModel.appIdentification.appId,
                    schemaType = valueSource.precision,
                    schemaId = valueSource.unit,
                    recordId = valueSource.title,
                    displayName = null
                )
            }
            else -> {}
        }
    }


    /**
     * An inner class, so the adapter and its holders can call requireContext and pass the fragment
     * to RowClickListener.
     */
    internal inner class AddMenuAdapter(val addMenuList: ArrayList<DynamicMenuItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        inner class AddMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val iconView: ImageView = itemView.findViewById(R.id.imageView)
            private val titleView: TextView = itemView.findViewById(R.id.textView)

            init {
                // Each row's click goes to a RowClickListener holding the fragment, this adapter
                // and the holder.
                itemView.setOnClickListener(RowClickListener(this@ChartsDashboardFragment, this@AddMenuAdapter, this))
            }

            fun bindCartItem(shopItem: DynamicMenuItem) {
                // Builds an initials avatar from the title in the primary colour on a transparent
                // background. It serves as both the Glide placeholder and the error image, so a
                // blank or failing iconURL still shows the initials.
                val drawableIcon = ImageUtils.makeInitialsAvatar(
                    requireContext(), shopItem.title,
                    AppUtils.getColorPrimary(requireContext()),
                    ContextCompat.getColor(requireContext(), R.color.transparent),
                    2
                )
                with(iconView) {
                    Glide.with(this).load(shopItem.iconURL)
                        .apply((ImageRequests.placeholderOf(drawableIcon) as GlideRequestBuilder).error(drawableIcon))
                        .into(this)
                }
                titleView.text = shopItem.title
            }
        }

        override fun getItemCount(): Int {
            return addMenuList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView: View = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_dashboard_add_menu, parent, false)
            return AddMenuViewHolder(itemView)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            (viewHolder as AddMenuViewHolder).bindCartItem(addMenuList[position])
        }

    }
}
