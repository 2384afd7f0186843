/*
 * Routes several fragment data streams through one observer whose constructor argument kind picks
 * the handling branch. Kind 0 rebuilds the overview grid from a configuration result. Kind 1
 * pushes fresh chart data into one already built chart. Kind 2 starts observing the current
 * location, and any other kind handles the resulting location resource. Every branch works on the
 * shared fragment: its inflated view, its view model and its lifecycle owner. The tags set while
 * kind 0 builds the grid are the only link that lets kind 1 find the chart to refresh, so kind 1
 * updates only reach charts that kind 0 has already added.
 */
package details

import android.content.IntentSender
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.core.view.allViews
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.event.ErrorResult
import app.event.SuccessResult
import app.workflow.Logger
import app.details2.FlatTableItemClickListener
import app.details2.MapChartItemClickListener
import app.resource.Resource
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.chartviews.CustomFlatTableChartView
import com.caltedor.android.custom.customviews.chartviews.CustomGaugeChartView
import com.caltedor.android.custom.customviews.chartviews.CustomGroupedBarChartView
import com.caltedor.android.custom.customviews.chartviews.CustomHorizontalGroupedBarChartView
import com.caltedor.android.custom.customviews.chartviews.CustomLineChartView
import com.caltedor.android.custom.customviews.chartviews.CustomMapChartView
import com.caltedor.android.custom.customviews.chartviews.CustomPieChartView
import com.caltedor.android.custom.customviews.chartviews.CustomSingleStatChartView
import com.caltedor.android.custom.customviews.chartviews.CustomStackedBarChartView
import com.caltedor.android.custom.customviews.chartviews.CustomStackedHBarChartView
import com.caltedor.android.model.Location
import com.caltedor.android.model.dashboard.ChartViewData
import com.caltedor.android.model.details.DetailsOverviewConfiguration
import com.caltedor.android.model.details.DetailsOverviewItem
import com.caltedor.android.model.details.getColSpec
import com.caltedor.android.model.details.getRowSpec
import com.caltedor.android.view.common.custom.views.DetailsOverviewLayout
import com.caltedor.android.view.common.custom.views.RecordListView
import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.launch

// One observer class for the overview fragment's streams; kind selects which stream is handled.
@Suppress("UNCHECKED_CAST")
class DetailsObserver(val fragment: DetailsOverviewFragment, val kind: Int
) : Observer<Any?> {
    /**
     * Every branch first casts the incoming value without checking it, so each instance must be
     * registered only on a stream whose value type matches its kind. For example, a kind 1
     * observer that receives a Boolean throws ClassCastException.
     */
    override fun onChanged(any: Any?) {
        // Kinds 0, 1 and 2 are matched exactly, and every other integer falls to the location
        // resource branch at the end.
        when(kind) {
            0->{
                // The result is either a success carrying a DetailsOverviewConfiguration or an
                // error, and any other Result subtype reaches neither branch below.
                val result= any as app.event.Result<*>
                when (result) {
                    is SuccessResult<*> -> {
                        // The safe call followed by !! throws NullPointerException if the fragment
                        // has no view at this moment or the id is absent. Each findViewById here
                        // therefore assumes the fragment's view exists when the value arrives.
                        fragment.view?.findViewById<LinearLayout?>(R.id.noReview)!!.visibility =
                            View.GONE
                        fragment.view?.findViewById<NestedScrollView?>(R.id.nestedScrollView2)!!.visibility =
                            View.VISIBLE
                        // Only the success branch builds the grid, and the same layout is later
                        // searched by kind 1.
                        fragment.view?.findViewById<DetailsOverviewLayout?>(R.id.overviewView)!!
                            .let { overviewView ->
                                val configuration = result.data as DetailsOverviewConfiguration
                                // Clearing first makes a repeated success replace the grid instead
                                // of appending a second copy of every item.
                                overviewView.removeAllViews()
                                // The column count is set before any child is added, because each
                                // child's column spec must fit inside it.
                                overviewView.columnCount = configuration.columnCount
                                // The index i is the item's position in itemConfigs and is handed
                                // to the flat table and map click listeners. An item's grid
                                // placement comes from its row and column specs, not from i.
                                for ((i, itemConfig) in configuration.itemConfigs.withIndex()) {
                                    val layoutParams = GridLayout.LayoutParams()
                                    // With width 0 the cell's width comes from how its column spec
                                    // shares the grid's space, not from the child's own measured
                                    // width.
                                    layoutParams.width = 0
                                    layoutParams.rowSpec = itemConfig.layoutConfiguration.getRowSpec()
                                    layoutParams.columnSpec = itemConfig.layoutConfiguration.getColSpec()
                                    var detailsView: View? = null
                                    when (itemConfig) {
                                        is DetailsOverviewItem.Chart -> {
                                            // viewType selects both the layout and the chart
                                            // class. The values 7 and anything above 10 have no
                                            // branch and get the placeholder layout, so for
                                            // example viewType 7 shows the no-chart item.
                                            when (itemConfig.chartViewData.viewType) {
                                                0 -> {
                                                    // attachToRoot is false so the inflated item is not
                                                    // added here. It is added once at the end of the
                                                    // loop, together with the layoutParams built above.
                                                    detailsView = LayoutInflater.from(overviewView.context)
                                                        .inflate(
                                                            R.layout.layout_item_dashboard_bar_chart,
                                                            overviewView,
                                                            false
                                                        )
                                                    // Each chart branch follows the same order:
                                                    // initialise the view, bind the data, then set the
                                                    // tag. The initialising method's name differs
                                                    // between chart classes.
                                                    detailsView.findViewById<CustomGroupedBarChartView>(
                                                        R.id.customBarChart
                                                    ).apply {
                                                        setupChart()
                                                        bindChartData(itemConfig.chartViewData)
                                                        // The tag is the chart's id, which is what kind 1
                                                        // compares against to find this view later.
                                                        tag = itemConfig.chartViewData.id
                                                    }
                                                }

                                                1 -> {
                                                    detailsView = LayoutInflater.from(overviewView.context)
                                                        .inflate(
                                                            R.layout.layout_item_dashboard_hbar_chart,
                                                            overviewView,
                                                            false
                                                        )
                                                    detailsView.findViewById<CustomHorizontalGroupedBarChartView>(
                                                        R.id.customHBarChart
                                                    ).apply {
                                                        // For the horizontal grouped bar chart, initChart
                                                        // plays the part that setupChart plays for the
                                                        // vertical grouped bar chart, and it runs before
                                                        // binding.
                                                        initChart()
                                                        bindChartData(itemConfig.chartViewData)
                                                        tag = itemConfig.chartViewData.id
                                                    }
                                                }

                                                2 -> {
                                                    detailsView = LayoutInflater.from(overviewView.context)
                                                        .inflate(
                                                            R.layout.layout_item_dashboard_line_chart,
                                                            overviewView,
                                                            false
                                                        )
                                                    detailsView.findViewById<CustomLineChartView>(
                                                        R.id.customLineChart
                                                    ).apply {
                                                        initChart()
                                                        bindChartData(itemConfig.chartViewData)
                                                        tag = itemConfig.chartViewData.id
                                                    }
                                                }

                                                3 -> {
                                                    detailsView = LayoutInflater.from(overviewView.context)
                                                        .inflate(
                                                            R.layout.layout_item_overview_pie_chart,
                                                            overviewView,
                                                            false
                                                        )
                                                    detailsView.findViewById<CustomPieChartView>(
                                                        R.id.customPieChartView
                                                    ).apply {
                                                        // Unlike the grouped bar, line and other bar charts,
                                                        // the pie chart comes from an overview-specific
                                                        // layout, but it is initialised and tagged the same
                                                        // way.
                                                        initChart()
                                                        bindChartData(itemConfig.chartViewData)
                                                        tag = itemConfig.chartViewData.id
                                                    }
                                                }

                                                4 -> {
                                                    detailsView = LayoutInflater.from(overviewView.context)
                                                        .inflate(
                                                            R.layout.layout_item_dashboard_stacked_bar_chart,
                                                            overviewView,
                                                            false
                                                        )
                                                    detailsView.findViewById<CustomStackedBarChartView>(
                                                        R.id.customStackedChart
                                                    ).apply {
                                                        setupChart()
                                                        bindChartData(itemConfig.chartViewData)
                                                        tag = itemConfig.chartViewData.id
                                                    }
                                                }

                                                5 -> {
                                                    detailsView = LayoutInflater.from(overviewView.context)
                                                        .inflate(
                                                            R.layout.layout_item_dashboard_stacked_hbar_chart,
                                                            overviewView,
                                                            false
                                                        )
                                                    detailsView.findViewById<CustomStackedHBarChartView>(
                                                        R.id.customStackedHBarChart
                                                    ).apply {
                                                        setupChart()
                                                        bindChartData(itemConfig.chartViewData)
                                                        tag = itemConfig.chartViewData.id
                                                    }
                                                }

                                                6 -> {
                                                    detailsView = LayoutInflater.from(overviewView.context)
                                                        .inflate(
                                                            R.layout.layout_item_dashboard_gauge_chart,
                                                            overviewView,
                                                            false
                                                        )
                                                    detailsView.findViewById<CustomGaugeChartView>(
                                                        R.id.customGaugeChart
                                                    ).apply {
                                                        // The gauge chart is prepared with setupViews rather
                                                        // than setupChart or initChart before it receives
                                                        // data.
                                                        setupViews()
                                                        bindChartData(itemConfig.chartViewData)
                                                        tag = itemConfig.chartViewData.id
                                                    }
                                                }

                                                8 -> {
                                                    detailsView = LayoutInflater.from(overviewView.context)
                                                        .inflate(
                                                            R.layout.layout_item_dashboard_flat_table_chart,
                                                            overviewView,
                                                            false
                                                        )
                                                    detailsView.findViewById<CustomFlatTableChartView>(
                                                        R.id.customFlatTableChart
                                                    ).apply {
                                                        setupViews()
                                                        bindChartData(itemConfig.chartViewData)
                                                        // The flat table listener gets the grid, the chart
                                                        // view, the item's index and its viewType, which is
                                                        // always 8 in this branch.
                                                        setOnClickListener(
                                                            FlatTableItemClickListener(
                                                                overviewView,
                                                                this,
                                                                i,
                                                                itemConfig.chartViewData.viewType,
                                                            )
                                                        )
                                                        tag = itemConfig.chartViewData.id
                                                    }
                                                }

                                                9 -> {
                                                    detailsView = LayoutInflater.from(overviewView.context)
                                                        .inflate(
                                                            R.layout.layout_item_dashboard_map_chart,
                                                            overviewView,
                                                            false
                                                        )
                                                    detailsView.findViewById<CustomMapChartView>(R.id.customMapChart)
                                                        .apply {
                                                            initChart()
                                                            bindChartData(itemConfig.chartViewData)
                                                            // Unlike the flat table branch, the map chart's
                                                            // listener receives the whole item configuration
                                                            // rather than only its viewType.
                                                            setOnClickListener(
                                                                MapChartItemClickListener(
                                                                    overviewView,
                                                                    this,
                                                                    i,
                                                                    itemConfig,
                                                                )
                                                            )
                                                            tag = itemConfig.chartViewData.id
                                                        }
                                                }

                                                10 -> {
                                                    detailsView = LayoutInflater.from(overviewView.context)
                                                        .inflate(
                                                            R.layout.layout_item_overview_single_stat_chart,
                                                            overviewView,
                                                            false
                                                        )

                                                    detailsView.findViewById<CustomSingleStatChartView>(
                                                        R.id.customSingleStatChart
                                                    ).apply {
                                                        // The single stat chart only has its message colour
                                                        // set before binding, with no separate setup call.
                                                        setMessageColor()
                                                        bindChartData(itemConfig.chartViewData)
                                                        tag = itemConfig.chartViewData.id
                                                    }
                                                }

                                                else -> {
                                                    // The placeholder has no tag and no data, so no kind
                                                    // 1 update ever matches it.
                                                    detailsView = LayoutInflater.from(overviewView.context)
                                                        .inflate(
                                                            R.layout.layout_item_no_dashboard_chart,
                                                            overviewView,
                                                            false
                                                        )
                                                }
                                            }
                                        }
                                        is DetailsOverviewItem.Form -> {
                                            // Form items are built in code rather than inflated,
                                            // so the view starts with no attributes and the grid's
                                            // bind fills it from the item configuration.
                                            val overviewLoadingView = RecordListView(overviewView.context, null)
                                            detailsView = overviewLoadingView
                                            overviewView.bind(overviewLoadingView, itemConfig)
                                            // Form views are tagged with the form's id, not a
                                            // chart id. If a form id ever equals a chart id, kind
                                            // 1 still skips this view because RecordListView
                                            // matches none of its type checks.
                                            overviewLoadingView.tag = itemConfig.formView.id
                                        }
                                    }
                                    // Children are added in itemConfigs order, and each child
                                    // carries the row and column specs built for it above.
                                    overviewView.addView(detailsView, layoutParams)
                                }
                                // The follow-up data check is launched only after the loop, so all
                                // tagged views already exist when it starts. It runs in the view
                                // model's scope and re-casts the same result data.
                                fragment.viewModel.scope.launch {
                                    checkAndUpdateOverviewData(
                                        result.data as DetailsOverviewConfiguration,
                                        fragment.viewModel
                                    )
                                }
                            }
                    }
                    is ErrorResult -> {
                        // An error swaps the visibility used on success: the empty-state layout is
                        // shown and the scrolling overview is hidden. The existing grid children
                        // are left in place.
                        fragment.view?.findViewById<LinearLayout?>(R.id.noReview)!!.visibility =
                            View.VISIBLE
                        fragment.view?.findViewById<NestedScrollView?>(R.id.nestedScrollView2)!!.visibility =
                            View.GONE
                        // Nothing in the error itself is logged, only a fixed message.
                        Logger.debug(key = "DetailsOverviewFragment", value = "Error occurred when get overview data")
                    }
                }
            }
            1->{
                // Despite its name, this value is the data for a single chart, and its id picks
                // which view is refreshed.
                val overviewConfiguration = any as ChartViewData
                // allViews walks the layout and all its descendants, not just direct children.
                // This matters because the tag sits on the chart view nested inside each inflated
                // item layout, not on the item's root.
                fragment.view?.findViewById<DetailsOverviewLayout?>(R.id.overviewView)!!
                    .let { overviewView ->
                        overviewView.allViews.forEach { detailView ->
                            if (detailView.tag == overviewConfiguration.id) {
                                // The chart classes share no common type here, so each one is
                                // matched and bound separately. A view whose tag matches but whose
                                // type is not listed is left untouched.
                                when (detailView) {
                                    is CustomPieChartView -> {
                                        detailView.bindChartData(overviewConfiguration)
                                    }
                                    is CustomFlatTableChartView -> {
                                        detailView.bindChartData(overviewConfiguration)
                                    }
                                    is CustomGaugeChartView -> {
                                        detailView.bindChartData(overviewConfiguration)
                                    }
                                    is CustomHorizontalGroupedBarChartView -> {
                                        detailView.bindChartData(overviewConfiguration)
                                    }
                                    is CustomGroupedBarChartView -> {
                                        detailView.bindChartData(overviewConfiguration)
                                    }
                                    is CustomLineChartView -> {
                                        detailView.bindChartData(overviewConfiguration)
                                    }
                                    is CustomStackedBarChartView -> {
                                        detailView.bindChartData(overviewConfiguration)
                                    }
                                    is CustomStackedHBarChartView -> {
                                        detailView.bindChartData(overviewConfiguration)
                                    }
                                    is CustomMapChartView -> {
                                        detailView.bindChartData(overviewConfiguration)
                                    }
                                    is CustomSingleStatChartView -> {
                                        detailView.bindChartData(overviewConfiguration)
                                    }
                                    else -> {

                                    }
                                }
                            }

                        }
                    }
            }
            2->{
                // Only true triggers a location request, and false is ignored.
                if (any as Boolean) { // request location
                    // The observation is tied to viewLifecycleOwner, so it ends when the
                    // fragment's view is destroyed. The observer passed is the fragment's
                    // locationResult.
                    fragment.viewModel.getCurrentLocation().filterSameLocation(true)
                        .observe(
                            fragment.viewLifecycleOwner,
                            fragment.locationResult
                        )
                }
            }
            else->{
                // The resource's status decides the branch, and statuses other than SUCCESS and
                // ERROR are ignored.
                val locationResource = any as Resource<*>
                // a received status carries a location, a failed one an error
                when (locationResource.status) {
                    // A success with null data does nothing, so the location observation stays
                    // active until a success that carries a location arrives.
                    Resource.SUCCESS -> {
                        locationResource.data?.let {
                            // The view lifecycle owner's observers are removed from the value
                            // getCurrentLocation returns before the location is stored.
                            fragment.viewModel.getCurrentLocation()
                                .removeObservers(fragment.viewLifecycleOwner)
                            // The location is stored before startPendingRequest runs, so the
                            // pending request starts only once a location is available.
                            fragment.viewModel.location = locationResource.data as Location
                            fragment.viewModel.startPendingRequest()
                        }
                    }
                    Resource.ERROR -> {
                        val err = locationResource.error
                        // An IllegalAccessException leads to a request for the fine location
                        // permission. The answer comes back to the fragment under request code
                        // 111.
                        if (err is IllegalAccessException) {
                            fragment.requestPermissions(
                                arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                                111
                            )
                        } else if (err is ResolvableApiException) {
                            // A ResolvableApiException carries a pending intent that can resolve
                            // the problem. Launching its intent sender returns the outcome to the
                            // fragment under request code 445.
                            try {
                                // The arguments after the request code are: no fill-in intent, a
                                // flags mask and flag values of 0, no extra flags, and no options
                                // bundle.
                                fragment.startIntentSenderForResult(
                                    err.resolution.intentSender,
                                    445,
                                    null,
                                    0,
                                    0,
                                    0,
                                    null
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                // Failing to send the intent is only logged, so the location stays
                                // unset and the pending request is not started.
                                Logger.error(
                                    key = fragment.tag.toString(),
                                    value = "PendingIntent unable to execute request. $e"
                                )
                            } catch (e: Exception) {
                                // Any other failure to launch is logged the same way. If the
                                // fragment has no tag, toString produces "null" as the log key.
                                Logger.error(key = fragment.tag.toString(), value = e.toString())
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

}
