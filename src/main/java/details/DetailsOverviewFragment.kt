package details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.event.SuccessResult
import app.session.AppDataCache
import app.ui.controls.AppBarOffsetListener
import com.caltedor.android.R
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.view.details.ViewDetailsActivity
import com.google.android.material.appbar.AppBarLayout

/**
 * Overview of one record (the "AppIdentification" and "RecordItem" arguments): its header, and
 * the charts and form lists its schema's overview configuration names, laid out in a grid.
 */
class DetailsOverviewFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: DetailsOverviewViewModel

    /** Scroll state of the app bar: 0 between, 1 collapsed, 2 expanded. */
    @JvmField var currentState = DEFAULT_CODE
    lateinit var topBarAnimator: TopBarAnimator

    /** Receives the device location the chart filters wait for. */
    val locationResult: Observer<Any?> = DetailsObserver(this, 3)

    /** Shows the toolbar only while the app bar is collapsed. */
    class TopBarAnimator(private val toolBar: Toolbar) {
        fun animateTo(state: Int) {
            toolBar.animate().alpha(if (state == 1) 1f else 0f).start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_details_overview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        val identification =
            arguments.getParcelable<AppDataCache.AppIdentification>("AppIdentification")!!
        val record = arguments.getParcelable<RecordViewItem>("RecordItem")!!

        viewModel = ViewModelProvider(this, viewModelFactory)[DetailsOverviewViewModel::class.java]
        val param = ParamDetailsOverviewViewModel(
            identification,
            AppDataCache.currentUser?.id ?: "",
            record
        )

        topBarAnimator = TopBarAnimator(view.findViewById(R.id.toolBar))
        view.findViewById<AppBarLayout>(R.id.appBar)
            .addOnOffsetChangedListener(AppBarOffsetListener(this))
        view.findViewById<View>(R.id.navDetails).setOnClickListener(ActionClickListener(this, 0))
        view.findViewById<View>(R.id.navBack).setOnClickListener(ActionClickListener(this, 1))

        val headerView = view.findViewById<ComposeView>(R.id.headerView)
        headerView.setContent(HeaderContent(this, headerView))

        viewModel.detailsLiveData.observe(viewLifecycleOwner, DetailsObserver(this, 0))
        // The header is asked for once the overview has loaded, as it reads the overview's
        // parameters.
        viewModel.detailsLiveData.observe(viewLifecycleOwner) {
            if (it is SuccessResult) viewModel.setHeaderData(param)
        }
        viewModel.chartViewDataLiveData.observe(viewLifecycleOwner, DetailsObserver(this, 1))
        viewModel.chartLoading.observe(viewLifecycleOwner, DetailsObserver(this, 2))
        viewModel.loadOverviewData(param)
    }

    /** Opens the full details screen of the record. */
    fun showRecordDetails(record: RecordViewItem) {
        val identification = viewModel.appIdentification
        ViewDetailsActivity.start(
            requireActivity(),
            identification.clientId,
            identification.appId,
            record.schemaType,
            record.schemaTypeId,
            record.recordID,
            record.displayName,
            record.displayPicture,
            record.additionalData
        )
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
