/*
 * Shows the client's templates in a RecyclerView grid, with one column in portrait and up to two
 * in landscape. onCreate reads the client ID and obtains the activity-scoped
 * AppMarketPlaceViewModel. onViewCreated then builds the adapter, sets the layout manager, wires
 * two LiveData observers that toggle the progress bar, and asks the view model to fetch templates.
 * onConfigurationChanged rebuilds the layout manager and passes the new span count to the adapter.
 */
package template

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.ItemClickListener
import app.event.SuccessResult
import marketplace.viewmodel.AppMarketPlaceViewModel
import app.templates.TemplateAdapter
import com.caltedor.android.R
import com.caltedor.android.view.common.custom.views.WrapContentGridLayoutManager

class TemplateListFragment2 : BaseFragment(), ItemClickListener {

    /**
     * Must be assigned before onCreate runs, since onCreate uses it to build the view model;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: AppMarketPlaceViewModel
    @JvmField var clientId = 0L
    lateinit var templateListAdapter: TemplateAdapter
    lateinit var layoutManager: GridLayoutManager
    var spanCount = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().getString("UserID")
        clientId = requireArguments().getLong("ClientId")
        // Scoped to the activity, so fragments of the same activity that request it this way share
        // this instance and its LiveData.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(AppMarketPlaceViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_template_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.templateList).setHasFixedSize(true)
        // The adapter is created before updateLayoutManager because that method reads
        // templateListAdapter.itemCount.
        templateListAdapter = TemplateAdapter(requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.templateList).adapter = templateListAdapter
        updateLayoutManager()

        requireView().findViewById<LinearLayout>(R.id.searchBox).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.btnReload).setOnClickListener { reloadTemplatesData() }

        // Observe the loading state LiveData
        viewModel.isLoading.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading) {
                // Show loading indicator
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            } else {
                // Hide loading indicator
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        })

        // Both observers drive the same progress bar, so whichever emits last decides; this one
        // keeps it visible until a SuccessResult with non-empty data arrives.
        viewModel.myTemplates.observe(viewLifecycleOwner, { templates ->
            if (templates !is SuccessResult || templates.data.isNullOrEmpty()) {
                // Show loading indicator
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            } else {
                // Hide loading indicator
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        })

        // The fetch starts only after both observers are registered.
        viewModel.fetchMyTemplates(clientId)

    }

    private fun reloadTemplatesData() {

    }

    private fun updateLayoutManager() {
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        spanCount = if (isLandscape) 2 else 1
        var lastRowColumns = 1
        if (isLandscape) {
            // The grid's span count comes from lastRowColumns, not spanCount: landscape with one
            // item gives a one-column grid, otherwise two columns.
            lastRowColumns = if (templateListAdapter.itemCount == 1) 1 else 2
        }
        layoutManager = WrapContentGridLayoutManager(lifecycleActivity, lastRowColumns)
        requireView().findViewById<RecyclerView>(R.id.templateList).layoutManager = layoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // 1 % spanCount binds first, so with 2 columns the test is itemCount - 1
                        // == 1. For example, with two items in landscape, position 0 matches and
                        // spans both columns; with four items, every cell spans 1.
                        if (templateListAdapter.itemCount-1 == position + 1 && templateListAdapter.itemCount - 1 % layoutManager.spanCount == 1) {
                                    return lastRowColumns
                                }
                        return 1
                    }
                }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // updateLayoutManager sets spanCount, so it must run before the adapter's viewType is
        // updated.
        updateLayoutManager()
        templateListAdapter.viewType = spanCount
    }

    override fun onItemClick(view: View, id: Int, pos1: Int, pos2: Int, `object`: Any?, type: Int) {
    }

    companion object {
        const val baseValue = 0
    }


}
