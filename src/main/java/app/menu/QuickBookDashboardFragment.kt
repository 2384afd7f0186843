/*
 * Shows dashboard charts in a vertical list with pull-to-refresh and routes chart taps to a map or
 * details screen. onCreate builds the view model and hands it the user and app identity from the
 * arguments, so it must run before onViewCreated uses that model. onViewCreated wires the view
 * model's LiveData to observers tied to the view lifecycle and then starts a chart load. Location
 * listening restarts when a permission or location-settings result reports success.
 */
package app.menu

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseFragment
import app.base.ItemClickListener
import app.base.EventObserver
import app.dashboard.adapter.ChartActionListener
import app.dashboard.adapter.ChartAdapter
import app.dashboard.charts.MapViewData
import app.dashboard2.ChartSource
import app.resource.Resource
import app.dispatch.CallbackDispatcher
import app.session.AppDataCache.AppIdentification
import app.tabs.LoadChartDataCoroutine
import app.tabs.MenuItemListener
import app.tabs.QuickBookTabViewModel
import app.decoration.SpacingItemDecoration
import app.workflow.AppUtils
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.model.Location
import com.caltedor.android.model.dashboard.ChartViewData
import com.caltedor.android.model.dashboard.MapData
import com.caltedor.android.view.dashboard.MapDashBoardActivity
import com.caltedor.android.view.details.ViewDetailsActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

class QuickBookDashboardFragment : BaseFragment(), ChartActionListener, ItemClickListener {
    lateinit var dataSource: MenuItemListener
    lateinit var chartAdapter: ChartAdapter
    lateinit var viewModel: QuickBookTabViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val locationObserver: Observer<Any?> = DashboardObserver(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(QuickBookTabViewModel::class.java)
        // requireArguments throws when the fragment has no arguments, and the `!!` throws when
        // "User" is missing.
        val userName: String = requireArguments().getString("User")!!
        // The cast fails when "AppIdentification" is absent or holds another type, so both
        // arguments are preconditions for creating this fragment.
        val appId = requireArguments().getSerializable("AppIdentification") as AppIdentification
        viewModel.setAppInfo(appId.clientId, appId.appId, userName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_quick_book_dashboard_tab, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 445 are handled. Any other result code is ignored, and so
        // is a result code other than OK or CANCELED.
        if (requestCode == 445) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Logger.info("LocationSettings", "User agreed to make required location settings changes.")
                    viewModel.locationLiveData.startListening()
                }
                Activity.RESULT_CANCELED -> Logger.error("LocationSettings", "User chose not to make required location settings changes.")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 111) {
            // Only the first grant result is checked. An empty array, as when the request is
            // interrupted, leaves listening off.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.locationLiveData.startListening()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView throws until onCreateView has returned a view, so these lookups are only
        // valid from this point on.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeColors(
            AppUtils.getColorPrimary(
                requireContext()
            )
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(
            CallbackDispatcher(this)
        )
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val itemSpaceMargin = SpacingItemDecoration(12, 12)
        // A single existing decoration is removed so the 12-by-12 spacing is not added twice. With
        // zero decorations, or two or more, nothing is removed before the add.
        if (requireView().findViewById<RecyclerView>(R.id.charts).itemDecorationCount == 1)
            requireView().findViewById<RecyclerView>(R.id.charts).removeItemDecorationAt(0)
        requireView().findViewById<RecyclerView>(R.id.charts).addItemDecoration(itemSpaceMargin)
        requireView().findViewById<RecyclerView>(R.id.charts).layoutManager = layoutManager
        // The fragment is passed as both listeners, so chart resize and item-click callbacks
        // return to the methods below.
        chartAdapter = ChartAdapter(this, this)
        requireView().findViewById<RecyclerView>(R.id.charts).adapter = chartAdapter

        // Each observer index selects which update the dispatcher applies to this fragment
        viewModel.locationError.observe(viewLifecycleOwner, DashboardObserver(this, 1))
        viewModel.chartData.observe(viewLifecycleOwner, DashboardObserver(this, 2))
        // The loading flag drives the refresh spinner directly, so it stops whenever the chart load
        // reports completion or failure.
        viewModel.chartLoading.observe(viewLifecycleOwner, EventObserver<Boolean> {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = it
        })
        viewModel.chartResults.observe(viewLifecycleOwner, DashboardObserver(this, 3))

        // Each call to onViewCreated launches a new load, including after the view is recreated.
        viewModel.scope.launch { LoadChartDataCoroutine(viewModel)() }
    }

    override fun onItemClick(
        view: View,
        position: Int,
        subPosition: Int,
        viewType: Int,
        data: Any?,
        extra: Int
    ) {
        // A negative position such as RecyclerView.NO_POSITION (-1) means the item is no longer
        // bound, so the tap is dropped.
        if (position < 0) return
        when (viewType) {
            24 -> {
                // For viewType 24 the data must be MapViewData, or the cast throws. A null title
                // becomes an empty string, and the map list must already be an ArrayList.
                val mapInfo = data as MapViewData
                MapDashBoardActivity.launch(
                    context = requireContext(),
                    title = mapInfo.title ?: "",
                    mapData = mapInfo.liOfMapData as ArrayList<MapData>,
                    appIdentification = viewModel.appIdentification
                )
            }
            54 -> {
                // For viewType 54 the data must be a ValueChartSource. Any other viewType falls
                // through without action.
                val valueData = data as ChartSource.ValueChartSource
                ViewDetailsActivity.startFromFragment(
                    this,
                    viewModel.appIdentification.clientId,
                    viewModel.appIdentification.appId,
                    valueData.precision,
                    valueData.unit,
                    valueData.title,
                    null
                )
            }
        }
    }

    /**
     * The chart is always marked half width before being fetched again, whatever its earlier width
     * was.
     */
    override fun onChartSizeChanged(position: Int, data: ChartViewData) {
        data.isHalfWidth = true
        viewModel.retrieveChartData(data)
    }

    companion object {
        @JvmField
        val INITIAL_POSITION = 0
    }
}
