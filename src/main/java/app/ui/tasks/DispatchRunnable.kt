/*
 * Bundles fourteen deferred UI actions into one Runnable. Each secondary constructor stores a
 * fixed kind number with a target and an argument, and run switches on that kind, casts both
 * values back to the types that constructor accepted and performs the matching action. The actions
 * cover tagging views for a view transition, posting a delayed profile task, delivering a bitmap,
 * running an editor trigger, filling a flat table chart, opening a link dialog, resetting link
 * clicks, appending pager pages, rebinding formula groups, scrolling, restarting a cloud file
 * search, looking up an address, searching venues and handling a file pick. Instances share no
 * state and carry everything their action needs.
 */
package app.ui.tasks

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R
import com.caltedor.android.custom.GroupView
import com.caltedor.android.custom.WYSIWYG
import com.caltedor.android.custom.customviews.chartviews.CustomFlatTableChartView
import com.caltedor.android.custom.customviews.richtexteditor.CustomRichTextEditor
import com.caltedor.android.model.dashboard.BaseChartData
import com.caltedor.android.model.dashboard.ChartViewData
import com.caltedor.android.model.dashboard.FlatTableChartData
import com.caltedor.android.model.exceptions.ChartException
import com.google.android.gms.maps.model.LatLng
import com.alderen.placepicker.ui.picker.PlacePickerActivity
import com.alderen.placepicker.ui.search.PlaceSearchActivity
import com.nbsp.materialfilepicker.ui.FilePickerActivity
import app.workflow.Logger
import app.workflow.LinkTouchMovement
import app.editor.UrlInputDialog
import app.editor.LinkInsertHandler
import app.addedit.GroupFragment
import app.filepicker.CloudFilePickerFragment
import app.places.PlaceByAddressAndQueryVenuesParams
import app.dashboard2.ChartSource
import app.event.Result
import app.event.ErrorResult
import app.event.SuccessResult
import app.image.BitmapWorker
import app.profile.ContextRunnable
import app.ui.list.AddEditPageAdapter
import app.venues.VenueSearchObserver
import app.venues.VenueSearchViewModel
import kotlinx.coroutines.launch
import java.io.File
import java.util.Random

/** Runs one of several deferred actions; [kind] selects which one [run] performs. */
class DispatchRunnable private constructor(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    /**
     * Kind numbers exist only here, so each public constructor is the one place that pairs a kind
     * with its target and argument types; run relies on that pairing for its unchecked casts.
     */
    constructor(target: ViewTransition, argument: Array<View>) : this(0, target, argument)

    constructor(target: ProfileInstallerInitializer, argument: Context) : this(
        1,
        target,
        argument
    )

    constructor(target: BitmapWorker, argument: Bitmap) : this(2, target, argument)

    constructor(target: WYSIWYG, argument: String) : this(3, target, argument)

    constructor(target: CustomFlatTableChartView, argument: ChartViewData) : this(
        4,
        target,
        argument
    )

    /**
     * Here the context is the target and the editor the argument, the reverse of kind 12, where
     * the activity is the argument.
     */
    constructor(target: Context, argument: CustomRichTextEditor) : this(5, target, argument)

    constructor(target: LinkTouchMovement, argument: TextView) : this(6, target, argument)

    constructor(target: AddEditPageAdapter, argument: ArrayList<Fragment>) : this(7, target, argument)

    /**
     * Kinds 8 and 9 both take a GroupFragment and are told apart only by the argument type, a
     * value map versus a View.
     */
    constructor(target: GroupFragment, argument: HashMap<String, Any>) : this(8, target, argument)

    constructor(target: GroupFragment, argument: View) : this(9, target, argument)

    constructor(target: CloudFilePickerFragment, argument: String?) : this(
        10,
        target,
        argument
    )

    constructor(target: PlacePickerActivity, argument: LatLng) : this(11, target, argument)

    constructor(target: String?, argument: PlaceSearchActivity) : this(12, target, argument)

    constructor(target: FilePickerActivity, argument: File) : this(13, target, argument)

    /**
     * Only the branch matching kind runs. A kind outside 0 to 13 cannot be built through the
     * public constructors, so every instance hits exactly one branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val it: ViewTransition = target as ViewTransition
                val views: Array<View> = argument as Array<View>
                // tagField reads the private tag id fields of ViewTransition by reflection. It
                // throws if the library has no field of that name, and -1 here means no tag id is
                // set, so the views are left untouched.
                val waitSet: Int = it.tagField("mSetsTag")
                if (waitSet != -1) {
                    for (k in views) {
                        // Every view gets the same tag id but its own System.nanoTime value, taken
                        // as the loop reaches it.
                        k.setTag(it.tagField("mSetsTag"), System.nanoTime())
                    }
                }
                val clearSet: Int = it.tagField("mClearsTag")
                if (clearSet != -1) {
                    for (k in views) {
                        // Setting the tag to null removes that tag from the view rather than
                        // storing a marker.
                        k.setTag(it.tagField("mClearsTag"), null)
                    }
                }
            }
            1 -> {
                val context: Context = argument as Context
                val handler: Handler
                // Handler.createAsync from API 28 posts asynchronous messages, which are not held
                // back by sync barriers. Older versions fall back to a plain main-looper handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(Looper.getMainLooper())
                } else {
                    handler = Handler(Looper.getMainLooper())
                }
                // random extra delay on top of the fixed 5 second wait
                val delay: Int =
                    Random().nextInt(Math.max(1000, 1))
                // nextInt(max(1000, 1)) is nextInt(1000), giving 0 to 999, so the total delay
                // falls between 5000 and 5999 ms; a draw of 312 posts the ContextRunnable after
                // 5312 ms.
                handler.postDelayed(
                    ContextRunnable(
                        context,
                        0
                    ), delay + 5000
                    .toLong()
                )
            }
            2 -> {
                val worker: BitmapWorker = target as BitmapWorker

                val bitmap: Bitmap = argument as Bitmap

                // The bitmap goes straight to the worker's callback on whatever thread runs this
                // runnable.
                worker.callback.onBitmap(bitmap)
            }
            3 -> {
                val editor: WYSIWYG = target as WYSIWYG

                val trigger: String = argument as String
                editor.runTrigger(trigger)
            }
            4 -> {
                val chartData: ChartViewData =
                    argument as ChartViewData
                val chartView: CustomFlatTableChartView = target as CustomFlatTableChartView

                // measuredWidth is 0 until the scroll view has been measured, and the header
                // widths below are derived from this value.
                chartView.chartWidth =
                    chartView.findViewById<HorizontalScrollView>(R.id.horizonlatScrollView).measuredWidth

                val title: String? = chartData.chartSettings.title
                chartView.findViewById<TextView>(R.id.titleTv).text = title

                // Success, error and null each get their own display. A result of any other type
                // leaves the view as it is.
                val result: Result<BaseChartData>? = chartData.chartResult
                if (result is SuccessResult<*>) {

                    val tableData: FlatTableChartData =
                        result.data as FlatTableChartData

                    // This first filter only decides whether there is anything to show. The rows
                    // handed to the adapter are filtered again below.
                    val rowSources: Iterable<ChartSource> = tableData.rows
                    val matchingSources: MutableCollection<ChartSource.ValueChartSource> = ArrayList()
                    for (item in rowSources) {
                        if (item is ChartSource.ValueChartSource) {
                            matchingSources.add(item)
                        }
                    }
                    val valueSources: List<ChartSource.ValueChartSource> =
                        matchingSources.toCollection(ArrayList())
                    if (!valueSources.isEmpty()) {

                        // show table layout and hide message textview
                        chartView.findViewById<AppCompatTextView>(R.id.messageTv).visibility =
                            View.GONE
                        // With no value rows, control falls past this block to the no-data
                        // message.
                        chartView.findViewById<HorizontalScrollView>(R.id.horizonlatScrollView).visibility =
                            View.VISIBLE


                        // get empty chart source to get header labels
                        val emptyChartSource: ChartSource.EmptyChartSource? =
                            tableData.rows.firstOrNull { row -> row is ChartSource.EmptyChartSource }
                                as ChartSource.EmptyChartSource?
                        if (emptyChartSource != null) {
                            // The header labels come from the first EmptyChartSource row. When
                            // there is none, the header layout keeps whatever views it already
                            // had.
                            val headers: List<String> = emptyChartSource.labels
                            val headerSize: Int = headers.size
                            // we use layout weight i.e each view have a weight of one
                            chartView.findViewById<LinearLayout>(R.id.headerLayout).weightSum =
                                headerSize.toFloat()


                            // iteratively add header views
                            val headerWidth: Number = when (headerSize) {
                                // With a chart width of 900 px, one header is 900 px wide and two
                                // are 450 px each. Three or more are 400 px each, so four headers
                                // span 1600 px and the row scrolls horizontally.
                                1 -> chartView.chartWidth
                                2 -> chartView.chartWidth / 2.0f
                                else -> chartView.chartWidth / 2.25f
                            }
                            // The old headers are cleared first, so repeated runs do not stack
                            // header rows.
                            chartView.findViewById<LinearLayout>(R.id.headerLayout).removeAllViews()
                            for (header in headers) {
                                val headerTv: View = LayoutInflater.from(chartView.context)
                                    .inflate(R.layout.item_dashboard_table_header_text, null)
                                val headerText: TextView =
                                    headerTv.findViewById(R.id.header)

                                // The inflated header has no parent, so these layout params come
                                // from the item layout itself; the width is truncated to whole
                                // pixels.
                                headerText.layoutParams.width = headerWidth.toInt()

                                headerText.text = header

                                chartView.findViewById<LinearLayout>(R.id.headerLayout).addView(
                                    headerTv
                                )
                            }
                        }

                        // load chart item here
                        val adapter: CustomFlatTableChartView.RowAdapter =
                            chartView.findViewById<RecyclerView>(R.id.listView).adapter
                                as CustomFlatTableChartView.RowAdapter
                        val rows: Iterable<ChartSource> = tableData.rows
                        val valueRows: MutableCollection<ChartSource.ValueChartSource> = ArrayList()
                        for (row in rows) {
                            if (row is ChartSource.ValueChartSource) {
                                valueRows.add(row)
                            }
                        }
                        val data: List<ChartSource.ValueChartSource> =
                            valueRows.toCollection(ArrayList())

                        // update chart data with new data then notify data set changes
                        adapter.rows.clear()
                        // Clearing and then adding replaces the adapter's list in place, so the
                        // adapter keeps its own collection object.
                        adapter.rows.addAll(data)
                        adapter.notifyDataSetChanged()
                        // Returning here skips the no-data message that follows.
                        return
                    }
                    // set an error message
                    chartView.findViewById<AppCompatTextView>(R.id.messageTv).visibility =
                        View.VISIBLE
                    // This is reached only for a success result with no value rows.
                    chartView.findViewById<HorizontalScrollView>(R.id.horizonlatScrollView).visibility =
                        View.GONE
                    chartView.findViewById<AppCompatTextView>(R.id.messageTv).text =
                        chartView.context.getString(R.string.no_chart_data_found)
                } else if (result is ErrorResult) {

                    // set an error message
                    val messageView = chartView.findViewById<AppCompatTextView>(
                        R.id.messageTv
                    )
                    val error: Exception = result.exception
                    // The error text comes from ChartException, which is given the view's context.
                    // In this branch the table scroll view's visibility is left unchanged.
                    val errorMessage = ChartException.getErrorMessage(
                        error,
                        chartView.context
                    )

                    messageView.text = errorMessage

                    chartView.findViewById<AppCompatTextView>(R.id.messageTv).visibility =
                        View.VISIBLE
                } else if (result == null) {
                    // A null result shows a loading message.
                    chartView.findViewById<AppCompatTextView>(R.id.messageTv).text =
                        chartView.context.getString(R.string.loading_chart_data)
                    chartView.findViewById<AppCompatTextView>(R.id.messageTv).visibility =
                        View.VISIBLE
                }
            }
            5 -> {
                val context: Context = target as Context

                val richTextEditor: CustomRichTextEditor =
                    argument as CustomRichTextEditor

                // The current selection pre-fills the URL dialog.
                val selectedText: String = richTextEditor.selectedText
                // The dialog reports back through LinkInsertHandler, which holds the same editor.
                val callback = LinkInsertHandler(richTextEditor)
                val insertUrlDialog = UrlInputDialog(context, selectedText)
                insertUrlDialog.callback = callback
                insertUrlDialog.show()
            }
            // Clearing clickHandled and turning link clicks back on lets the next tap on the
            // TextView be treated as a new link click.
            6 -> {
                val movement: LinkTouchMovement = target as LinkTouchMovement

                val it: TextView = argument as TextView
                movement.clickHandled = false
                it.linksClickable = true
            }
            7 -> {
                val pageAdapter: AddEditPageAdapter = target as AddEditPageAdapter

                val ps: ArrayList<Fragment> =
                    argument as ArrayList<Fragment>
                Logger.debug("AddEditPageAdapter", "addPages handler called")
                // idOffset is set to the page count before the append. With 3 pages and 2 new
                // ones, idOffset becomes 3 and pages grows to 5.
                pageAdapter.idOffset = pageAdapter.pages.size
                pageAdapter.pages.addAll(ps)
                pageAdapter.notifyDataSetChanged()
            }
            8 -> {
                val fragment: GroupFragment = target as GroupFragment

                val map: HashMap<String, Any> =
                    argument as HashMap<String, Any>
                // The new values are merged into the view model even when the fragment is not
                // added, but the views are only refreshed below while it is added.
                fragment.viewModel.fieldValues.putAll(map)
                // update views that depends on formula control
                var hasFormula = false
                if (fragment.isAdded) {
                    // Guarding on isAdded keeps hasFormula false when the fragment is detached, so
                    // the second loop never reads a missing view.
                    val childCount: Int =
                        (fragment.view?.findViewById<View>(R.id.container) as LinearLayout).childCount
                    for (index in 0 until childCount) {
                        val child: View? =
                            (fragment.view?.findViewById<View>(R.id.container) as LinearLayout).getChildAt(index)
                        if (child is GroupView) {
                            hasFormula = hasFormula || child.hasFormulaControl
                        }
                    }
                }
                // The first pass only checks whether any group depends on a formula. Binding
                // happens in a second pass, so nothing is rebound when no group needs it.
                if (hasFormula) {
                    val childCount: Int =
                        (fragment.view?.findViewById<View>(R.id.container) as LinearLayout).childCount
                    for (index in 0 until childCount) {
                        val child: View? =
                            (fragment.view?.findViewById<View>(R.id.container) as LinearLayout).getChildAt(index)
                        // bind new value to controls that depend on the result of
                        // the formula
                        if (child is GroupView) {
                            val view: GroupView = child
                            if (view.hasFormulaControl) {
                                // Only the incoming map is bound, not the full merged fieldValues,
                                // together with the view model's nested values and the group's own
                                // listener.
                                view.bindValues(
                                    map,
                                    fragment.viewModel.nestedValues as HashMap<String, HashMap<String, Any>>,
                                    view.dataSetListener
                                )
                            }
                        }
                    }
                }
            }
            9 -> {
                // Scrolling to view.y plus height brings the bottom edge of the view into sight. A
                // view at y 400 with height 120 scrolls to 520. Because y is relative to the
                // view's parent, this lines up only when that parent starts at the top of the
                // scrolled content.
                val fragment: Fragment = target as GroupFragment

                val view: View = argument as View
                (fragment.view?.findViewById<View>(R.id.scrollable) as NestedScrollView)
                    .scrollTo(0, (view.y + view.height).toInt())
            }
            10 -> {
                val event: CloudFilePickerFragment = target as CloudFilePickerFragment

                val path: String? = argument as String?
                (event.view?.findViewById<View>(R.id.noDataLayout) as LinearLayout?)?.visibility = View.GONE
                // The list is refreshed and then emptied with submitList(null) before the new
                // search, so old entries do not stay visible while results load.
                val adapter = event.adapter
                adapter.notifyDataSetChanged()
                adapter.submitList(null)
                // The path may be null, and it is passed to the search unchanged.
                event.viewModel.search(path)
            }
            11 -> {
                val outdoorApiResult: PlacePickerActivity =
                    target as PlacePickerActivity

                // An empty string is passed as the second argument to loadAddressForLocation.
                val it: LatLng = argument as LatLng
                // The picked position is handed to the view model, whose address and venue values
                // the activity observes.
                outdoorApiResult.getViewModel().loadAddressForLocation(it, "")
            }
            12 -> {
                val text: String? = target as String?

                val it: PlaceSearchActivity = argument as PlaceSearchActivity
                // Null or empty text skips the network query and passes an empty list to U0.
                if (text == null || text.isEmpty()) {
                    it.U0(mutableListOf())
                } else {
                    val viewModel = it.F.value
                    val query = it.E
                    // The query text and the activity's E field fill the first two parameters. The
                    // other three are fixed strings.
                    val parameter: PlaceByAddressAndQueryVenuesParams =
                        PlaceByAddressAndQueryVenuesParams(
                            text,
                            query,
                            "80000",
                            "50",
                            "checkin"
                        )
                    // The fetch runs in the view model's scope, so it is not tied to this
                    // runnable. The observer registered next receives the venues when they arrive.
                    viewModel.scope.launch {
                        viewModel.fetchVenues(parameter)
                    }
                    // start observing live data
                    viewModel.venues.observe(
                        it,
                        VenueSearchObserver(
                            it,
                            1
                        )
                    )
                }
            }
            // A directory choice moves the picker into that folder, and a file choice ends the
            // picker with its path.
            13 -> {
                val activity: FilePickerActivity = target as FilePickerActivity

                val it: File = argument as File
                // Nothing happens once the activity is finishing, so a late post cannot navigate
                // or set a result on a closing screen.
                if (!activity.isFinishing) {
                    if (it.isDirectory()) {
                        activity.E = it
                        // the emulated storage root is replaced by the external storage directory
                        if (it.getAbsolutePath() == "/storage/emulated") {
                            // Choosing /storage/emulated, for example by moving up from the user's
                            // storage folder, lands on the external storage directory instead.
                            activity.E = Environment.getExternalStorageDirectory()
                        }
                        // U0 and V0 are called in that order with the newly chosen directory
                        // stored in E.
                        activity.U0(activity.E)
                        activity.V0()
                    } else {
                        val intent: Intent = Intent()
                        intent.putExtra("result_file_path", it.path)
                        // -1 is Activity.RESULT_OK, and the picked path travels back under the
                        // result_file_path extra.
                        activity.setResult(-1, intent)
                        activity.finish()
                    }
                }
            }
        }
    }
}

/** A tag id field of the view transition; the library keeps these fields private. */
private fun ViewTransition.tagField(name: String): Int =
    ViewTransition::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(this)
