/*
 * Shows a ViewPager with a single BaseArrowTabLayout bound to it through setupWithViewPager. The
 * integer argument "type", read in onCreate, picks the layout before onCreateView inflates it.
 * onViewCreated connects the activity-scoped DetailsViewModel, an empty TitledFragmentAdapter, two
 * TabsObserver instances for visibility and counts, and positionLiveEvent for moving the pager.
 */
package app.ui.controls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.adapters.TitledFragmentAdapter
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.details.viewmodel.DetailsViewModel
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.BaseArrowTabLayout
import javax.inject.Inject
import app.util.ResourceUtils

class TabDetailsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: DetailsViewModel



    private var tabType = 0
    lateinit var pager: ViewPager
    lateinit var tabs: BaseArrowTabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give 0.
        tabType = arguments?.getInt("type", 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.debug("DetailsTabFragment", "tab type : $tabType")
        // Type 1 picks the pill layout and any other value the standard one, so both layouts must
        // contain the pager and tabs ids.
        val view = inflater.inflate(if (tabType == 1) R.layout.fragment_pill_tab_details else R.layout.fragment_tab_details, container, false)
        pager = view.findViewById(R.id.pager)
        tabs = view.findViewById(R.id.tabs)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this.requireActivity(), viewModelFactory).get(DetailsViewModel::class.java)
        pager.adapter = TitledFragmentAdapter(childFragmentManager)
        tabs.setupWithViewPager(pager)

        // The kind numbers are swapped compared with ChipTabsObserver: here 0 means visibility and
        // 1 means counts.
        viewModel.tabsVisible.observe(viewLifecycleOwner,
            TabsObserver(this,0)
        )

        viewModel.childCounts.observe(viewLifecycleOwner,
            TabsObserver(this,1)
        )

        // A value that is not a Number throws on the cast.
        viewModel.positionLiveEvent.observe(viewLifecycleOwner, ObserverAdapter { value: Any? ->

            pager.setCurrentItem((value as Number).toInt())

        })

        tabs.setSelectedTabIndicatorColor(ResourceUtils.getColor(resources, R.color.white, null))
    }


    companion object
}
