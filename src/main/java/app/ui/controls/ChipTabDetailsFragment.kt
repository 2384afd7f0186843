/*
 * Shows a ViewPager under two tab rows, a chip row and an arrow-pill row, and keeps all three in
 * step. onCreateView binds the views and onViewCreated must run after it, since every lateinit
 * view field is set there. onViewCreated connects the activity-scoped DetailsViewModel, an empty
 * TitledFragmentAdapter and two ChipTabsObserver instances, which fill the pages, titles and
 * counts by reading this fragment's public fields. Page changes flow both ways: a swipe selects
 * the matching chip, and a chip tap or positionLiveEvent moves the pager. tabMode is shared state
 * that only TabModeSwitcher writes.
 */
package app.ui.controls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import animation.ViewAnimationHelper
import app.adapters.TitledFragmentAdapter
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.customview.IndexChangeListener
import app.details.viewmodel.DetailsViewModel
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.ArrowPillTabLayout
import com.caltedor.android.custom.customviews.ChipTabLayout
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import app.util.ResourceUtils

class ChipTabDetailsFragment : BaseFragment() {

    /**
     * Must be injected before onViewCreated, or reading this lateinit field throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Public because ChipTabsObserver reads tabs through it.
     */
    lateinit var viewModel: DetailsViewModel


    /**
     * These views are public for ChipTabsObserver, and any access before onCreateView throws.
     */
    lateinit var pager: ViewPager
    lateinit var tabs: ChipTabLayout
    lateinit var tabsSingle: ArrowPillTabLayout



    /**
     * Starts at 2, and onViewCreated sets it to 2 again through modeSwitcher.
     */
    var tabMode: Int = 2

    val modeSwitcher = TabModeSwitcher()

    // mode 1 fades in the single tab row, modes 0 and 2 fade in the chips
    inner class TabModeSwitcher {
        // Stores the mode first and then cross-fades the two rows. Modes 0 and 2 run the same 500
        // ms fades, while mode 1 runs faster 250 ms fades. Any other value only updates tabMode
        // and leaves the alphas as they are.
        fun onModeChanged(mode: Int) {
            tabMode = mode
            when (mode) {
                0 -> {
                    ViewAnimationHelper.animate(tabsSingle)
                        .setDuration(500L)
                        .alpha(0f)
                        .start()
                    ViewAnimationHelper.animate(tabs)
                        .setDuration(500L)
                        .alpha(1f)
                        .start()
                }
                1 -> {
                    ViewAnimationHelper.animate(tabsSingle)
                        .alpha(1f)
                        .setDuration(250L)
                        .start()
                    ViewAnimationHelper.animate(tabs)
                        .alpha(0f)
                        .setDuration(250L)
                        .start()
                }
                2 -> {
                    ViewAnimationHelper.animate(tabsSingle)
                        .setDuration(500L)
                        .alpha(0f)
                        .start()
                    ViewAnimationHelper.animate(tabs)
                        .setDuration(500L)
                        .alpha(1f)
                        .start()
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_multiline_tab_details, container, false)
        pager = view.findViewById(R.id.pager)
        tabs = view.findViewById(R.id.tabs)
        tabsSingle = view.findViewById(R.id.tabsSingle)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so other fragments in the same activity get the same
        // DetailsViewModel instance.
        viewModel = ViewModelProvider(this.requireActivity(), viewModelFactory).get(DetailsViewModel::class.java)
        pager.adapter = TitledFragmentAdapter(childFragmentManager)

        // Only onPageSelected acts, copying a swipe onto the chip row, because the chip row is not
        // bound to the pager.
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                tabs.selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Only the pill row is bound to the pager directly, while the chip row is kept in step by
        // the two listeners.
        tabsSingle.setupWithViewPager(pager)
        tabsSingle.setSelectedTabIndicatorColor(ResourceUtils.getColor(
            resources,
            R.color.white,
            null
        )
        )

        requireView().findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(
            AppBarOffsetListener(this)
        )

        // Chips visible and pill row hidden at start, through the 500 ms fades.
        modeSwitcher.onModeChanged(2)


        viewModel.childCounts.observe(viewLifecycleOwner,
            ChipTabsObserver(this,0)
        )

        viewModel.tabsVisible.observe(viewLifecycleOwner,
            ChipTabsObserver(this,1)
        )

        // A chip tap moves the pager, and the pager's onPageSelected then calls selectTab on the
        // chip row with the same index.
        tabs.chipTabChangeListener = object : IndexChangeListener {

            override fun onIndexChanged(index: Int) {

                pager.setCurrentItem(index)

            }

        }

        // The event value must be a Number, otherwise the cast throws; for example, 3L selects
        // page 3.
        viewModel.positionLiveEvent.observe(viewLifecycleOwner, ObserverAdapter { value: Any? ->

            pager.setCurrentItem((value as Number).toInt())

        })

    }

    companion object {

        /**
         * Fallback chip index used by ChipTabsObserver.
         */
        const val DEFAULT_TAB = 0

    }
}
