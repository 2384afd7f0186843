/*
 * Shows dashboard charts in a RecyclerView that is laid out as a single column or as a two-column
 * staggered grid. The parent fragment, or failing that the host activity, gets layout and
 * visibility callbacks through optional interfaces. A ViewModel holds chart data, loading state
 * and location data, and DashboardObserver instances turn its updates into adapter and view
 * changes. Location permission and settings requests started by the observer come back through
 * this fragment's result callbacks, which restart location listening.
 */
package app.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.AppDispatchers
import app.base.BaseFragment
import app.base.ItemClickListener
import app.base.ObserverAdapter
import app.dashboard2.ChartSource
import app.dashboard2.GetDashboardDataCoroutine
import app.dashboard2.ParamGetDashboardData
import app.dashboard.adapter.ChartActionListener
import app.dashboard.adapter.ChartAdapter
import com.caltedor.android.R
import com.caltedor.android.model.dashboard.ChartViewData
import com.caltedor.android.model.dashboard.MapData
import com.caltedor.android.view.dashboard.MapDashBoardActivity
import com.caltedor.android.view.details.ViewDetailsActivity
import app.session.AppDataCache
import app.decoration.SpacingItemDecoration
import app.decoration.SpacingItemDecoration2
import app.dispatch.CallbackDispatcher
import extensions.distinctById
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.workflow.FormulaUtils
import app.workflow.Logger
import app.dashboard.charts.MapViewData

/**
 * Arguments must come from newInstance, and viewModelFactory must be assigned before onViewCreated
 * runs, or reading these lateinit fields throws.
 */
class DashboardFragment: BaseFragment(), ChartActionListener, ItemClickListener
{
	// Sealed, so the when expressions over it need no else branch.
	sealed class LayoutType
	{
		object ListLayout: LayoutType()
		object GridLayout2: LayoutType()
	}

	private var callbacks: DashboardCallbacks? = null
	private var visibilityListener: DashboardVisibilityListener? = null

	lateinit var viewModel: DashboardViewModel
	lateinit var adapter: ChartAdapter
	lateinit var currentLayoutType: LayoutType
	lateinit var userID: String
	lateinit var appIdentification: AppDataCache.AppIdentification
	lateinit var viewModelFactory: ViewModelProvider.Factory
	// Mode 2 sends location resources to the observer's else branch; it is subscribed lazily by
	// the mode 1 observer.
	val locationObserver = DashboardObserver(this, 2)

	override fun onAttach(context: Context)
	{
		super.onAttach(context)

		// The cast yields null when there is no parent fragment; a parent that lacks the interface
		// throws, and the field stays null.
		try
		{
			callbacks = parentFragment as DashboardCallbacks?
		}
		catch (e: ClassCastException)
		{
			// Callbacks are optional
		}

		try
		{
			visibilityListener = parentFragment as DashboardVisibilityListener?
		}
		catch (e: ClassCastException)
		{
			// Visibility listener is optional
		}

		// Falls back to the host activity only when the parent fragment supplied nothing.
		if (callbacks == null && context is DashboardCallbacks)
		{
			callbacks = context
		}
		if (visibilityListener == null && context is DashboardVisibilityListener)
		{
			visibilityListener = context
		}
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		requireArguments().let()
		{
			// The keys match those written by newInstance; a missing user string throws here.
			userID = it.getString("User")!!
			appIdentification = it.getSerializable("AppIdentification") as AppDataCache.AppIdentification
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?): View?
	{
		return inflater.inflate(R.layout.fragment_dashboard, container, false)
	}

	override fun onDetach()
	{
		// Drops the references so the detached host is not called or retained.
		callbacks = null
		visibilityListener = null
		super.onDetach()
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		//Location permission granted - start using location service
		if (requestCode == 111 &&
			grantResults.isNotEmpty() &&
			grantResults[0] == PackageManager.PERMISSION_GRANTED)
		{
			viewModel.locationLiveData.startListening()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
	{
		super.onActivityResult(requestCode, resultCode, data)

		// 445 is the request code DashboardObserver uses to launch the location settings
		// resolution.
		if (requestCode == 445)
		{
			when (resultCode)
			{
				Activity.RESULT_OK ->
				{
					Logger.info("LocationSettings","User agreed to make required location settings changes.")
					viewModel.locationLiveData.startListening()
				}
				Activity.RESULT_CANCELED ->
				{
					Logger.error("LocationSettings","User chose not to make required location settings changes.")
				}
			}
		}
	}

	override fun onStart()
	{
		super.onStart()

		visibilityListener?.onVisibilityChanged(true)
	}

	override fun onStop()
	{
		visibilityListener?.onVisibilityChanged(false)

		super.onStop()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).let { swipeLayout ->

			swipeLayout.setColorSchemeColors(FormulaUtils.getColorPrimary(requireContext()))
			swipeLayout.setOnRefreshListener(CallbackDispatcher(this))
		}

		// The adapter must exist before the chart data observer is registered, because
		// DashboardObserver mode 0 submits to it.
		adapter = ChartAdapter(this, this)
		requireView().findViewById<RecyclerView>(R.id.charts).adapter = adapter
		val isTablet = resources.getBoolean(R.bool.is_tablet)

		callbacks?.setVisibility2(if(isTablet) View.VISIBLE else View.GONE)

		// Tablets start in the grid, and phones start in the single-column list.
		currentLayoutType = if(isTablet)
			LayoutType.GridLayout2
		else
			LayoutType.ListLayout

		applyLayoutManager(currentLayoutType)

		callbacks?.setLayoutType(currentLayoutType)

		// Everything below uses the ViewModel, so it has to be created first.
		viewModel = ViewModelProvider(this, viewModelFactory).get(DashboardViewModel::class.java)

		viewModel.chartData.observe(viewLifecycleOwner, DashboardObserver(this, 0))
		viewModel.loading.observe(viewLifecycleOwner, ObserverAdapter<Boolean> { loading ->

			requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = loading
		})
		viewModel.error.observe(viewLifecycleOwner, DashboardObserver(this, 1))

		// These must be set before the launch below, which reads appIdentification from the
		// ViewModel.
		viewModel.userId = userID
		viewModel.appIdentification = appIdentification

		viewModel.scope.launch {

			// Load the chart data outside the main thread.
			viewModel.chartData.value = withContext(AppDispatchers.defaultDispatcher)
			{
				// The coroutine result is assigned to chartData only after withContext returns to
				// the scope's own context.
				GetDashboardDataCoroutine(
					ParamGetDashboardData(viewModel.appIdentification)).invokeSuspend()
			}
		}
	}

	override fun onItemClick(
		view: View,
		position: Int,
		id: Int,
		type: Int,
		item: Any?,
		command: Int)
	{
		// Negative positions are ignored, so no item is cast.
		if (position < 0) return

		when (type)
		{
			// The type code picks both the cast and the screen to open, and any other code does
			// nothing. If the item does not match the expected class, the cast throws.
			54 ->
			{
				val chartInfo = item as ChartSource.ValueChartSource

				ViewDetailsActivity.startFromFragment(
					this,
					appIdentification.clientId,
					appIdentification.appId,
					chartInfo.precision,
					chartInfo.unit,
					chartInfo.title,
					null)
			}

			24 ->
			{
				val chartInfo = item as MapViewData

				MapDashBoardActivity.launch(
						requireContext(),
						chartInfo.title ?: "",
						chartInfo.liOfMapData as ArrayList<MapData>,
						appIdentification)
			}
		}
	}

	// Before the data is fetched again, the chart is flagged half-width when the grid is showing,
	// to match the two columns.
	override fun onChartSizeChanged(position: Int, data: ChartViewData)
	{
		data.isHalfWidth = (currentLayoutType is LayoutType.GridLayout2)
		viewModel.retrieveChartData(data)
	}

	private fun applyLayoutManager(type: LayoutType)
	{
		val layoutManager: RecyclerView.LayoutManager = when(type)
		{
			LayoutType.ListLayout -> LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
			LayoutType.GridLayout2 -> StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
		}

		val decoration: RecyclerView.ItemDecoration = when(type)
		{
			LayoutType.ListLayout -> SpacingItemDecoration(12, 12)
			LayoutType.GridLayout2 -> SpacingItemDecoration2(16)
		}

		// At most one decoration is removed. It goes only when exactly one is present, so after
		// the first call adds one, each later call swaps it and spacing never stacks.
		if (requireView().findViewById<RecyclerView>(R.id.charts).itemDecorationCount == 1)
		{
			requireView().findViewById<RecyclerView>(R.id.charts).removeItemDecoration(requireView().findViewById<RecyclerView>(R.id.charts).getItemDecorationAt(0))
		}

		requireView().findViewById<RecyclerView>(R.id.charts).addItemDecoration(decoration)
		requireView().findViewById<RecyclerView>(R.id.charts).layoutManager = layoutManager
	}

	// Called from outside, and valid only after onViewCreated has set the layout type, the view
	// model and the adapter.
	fun toggleLayoutType()
	{
		currentLayoutType = when(currentLayoutType)
		{
			LayoutType.ListLayout -> LayoutType.GridLayout2
			LayoutType.GridLayout2 -> LayoutType.ListLayout
		}

		callbacks?.setLayoutType(currentLayoutType)

		applyLayoutManager(currentLayoutType)

		// Copies each chart with the new half-width flag instead of changing it in place, then
		// drops entries with the same id. When no chart data has loaded yet, nothing is submitted.
		val updateData = viewModel.chartData.value?.let()
		{ chartData ->
			chartData
				.map {
					it.copy(isHalfWidth = currentLayoutType is LayoutType.GridLayout2)
				}
				.distinctById()
		}

		updateData?.let() { data -> adapter.submitList(data) }
	}

	companion object
	{
		const val INITIAL_INDEX = 0

		// Stores both values in the arguments Bundle under the keys onCreate reads, so they are
		// there again whenever the fragment is recreated.
		fun newInstance(
			appIdentification: AppDataCache.AppIdentification,
			userId: String): DashboardFragment
		{
			return DashboardFragment().apply()
			{
				arguments = Bundle().apply()
				{
					putString("User", userId)
					putSerializable("AppIdentification", appIdentification)
				}
			}
		}
	}
}
