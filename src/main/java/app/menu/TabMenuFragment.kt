/*
 * Hosts a tab bar: it builds tab views from TabViewModel's tab list, shows the app name and logo,
 * opens the navigation drawer through the activity-scoped MainViewModel, and drives a layout
 * toggle for the dashboard held in viewModel.currentFragment. Both view models are created in
 * onCreate, so onViewCreated and observeViewModels rely on them being set. observeViewModels does
 * all the data wiring and is rerun on configuration change, so the tab bar is rebuilt with the tab
 * limit of the new orientation.
 */
package app.menu

import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.base.ObserverDispatcher
import app.dashboard.DashboardCallbacks
import app.dashboard.DashboardFragment
import app.dashboard.DashboardVisibilityListener
import app.form.FieldUtils
import app.session.AppDataCache
import app.tabs.MainViewModel
import app.tabs.TabViewModel
import app.workflow.FormulaUtils
import app.workflow.ImageUtils
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.custom.TabCustom
import javax.inject.Inject

class TabMenuFragment : BaseFragment(), DashboardCallbacks, DashboardVisibilityListener {

    /**
     * Picks the icon for the given layout type and starts it if the drawable is animatable, so an
     * animated vector plays its transition; a static drawable is just shown.
     */
    override fun setLayoutType(layoutType: DashboardFragment.LayoutType) {
        val resId = when (layoutType) {
            DashboardFragment.LayoutType.ListLayout -> R.drawable.list_grid
            DashboardFragment.LayoutType.GridLayout2 -> R.drawable.grid_list
        }
        requireView().findViewById<AppCompatImageView>(R.id.toggleButton).setImageResource(resId)
        (requireView().findViewById<AppCompatImageView>(R.id.toggleButton).drawable as? Animatable)?.start()
    }


    companion object {
        /**
         * Tab selected when viewModel.selectedIndex is -1.
         */
        const val INITIAL_TAB = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel:TabViewModel

    lateinit var mainViewModel:MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TabViewModel is scoped to this fragment, while MainViewModel comes from the activity's
        // store, so its state is shared with anything else that requests it from the same
        // activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[TabViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[MainViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_tab_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the drawer button and the app logo open the navigation drawer.
        view.findViewById<FrameLayout>(R.id.btnNavDrawer).setOnClickListener {
            mainViewModel.openDrawer(true)
        }

        view.findViewById<FrameLayout>(R.id.appLogoBg).setOnClickListener {
            mainViewModel.openDrawer(true)
        }

        view.findViewById<AppCompatImageView>(R.id.toggleButton).setOnClickListener {
            // Does nothing when no dashboard fragment is shown.
            viewModel.currentFragment?.toggleLayoutType()
        }

        observeViewModels()
    }
    private fun observeViewModels() {
        mainViewModel.unreadCountLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this))

        viewModel.prepareUIData()


        viewModel.tabsLiveData.observe(viewLifecycleOwner, ObserverAdapter<ArrayList<TabCustom.TabData>> {

            val tabSelectionListener = TabSelectionListener(this, it)

            // Stored tab data and existing tab views are cleared first, so a repeated emission or
            // a rerun after rotation replaces the bar instead of appending to it.
            val tabCustom = requireView().findViewById<TabCustom>(R.id.tabCustom).apply {
                tabsData.clear()
                tabsData.addAll(it)
                findViewById<LinearLayout>(R.id.tabContainer).apply {
                    removeAllViews()
                }
            }

            val items = tabCustom.tabsData
            val config = tabCustom.resources.configuration
            val orientation = config.orientation
            // Landscape fits six tabs and other orientations four; more tabs add an overflow
            // button. For example, seven tabs in portrait give showMoreButton true and endSize 4,
            // while three tabs give false and endSize 3.
            val showMoreButton = when (orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    it.size > 6
                }
                else -> {
                    it.size > 4
                }
            }

            val endSize = it.size.let { size ->
                when (orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        if (size <= 6) {
                            size
                        } else {
                            6
                        }
                    }
                    else -> {
                        if (size > 4) {
                            4
                        } else {
                            size
                        }
                    }
                }
            }
            for (tabMenu in items) {

                // The loop stops at the first tab whose index reaches endSize, so it expects
                // tabsData ordered by ascending index; a tab after that point is not shown even if
                // its index is lower.
                if (tabMenu.index >= endSize) break

                // Each visible tab gets equal weight 1 in the container and selects its own index
                // on click.
                val tabView = TabCustom.TabView(tabCustom.context, tabSelectionListener)
                tabView.setupTabView(tabMenu)
                tabCustom.findViewById<LinearLayout>(R.id.tabContainer).addView(
                    tabView, LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1.0f
                    )
                )
                tabView.setOnClickListener {
                    tabCustom.setSelectedTab(tabMenu.index)
                }
            }

            if (showMoreButton) {
                // The overflow button takes half a tab's width, uses the theme's
                // selectableItemBackground for touch feedback, and hands clicks to onTabReselected
                // of the same listener the tabs use.
                val moreButton = ImageView(tabCustom.context)
                val p = tabCustom.resources.getDimension(R.dimen.dp_8).toInt()
                moreButton.setPadding(p, p, p, p)
                moreButton.setImageResource(R.drawable.ic_baseline_more_vert_24)
                val outValue = TypedValue()
                tabCustom.context.theme.resolveAttribute(android.R.attr.selectableItemBackground,outValue,true)
                moreButton.setBackgroundResource(outValue.resourceId)
                tabCustom.findViewById<LinearLayout>(R.id.tabContainer).addView(
                    moreButton, LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0.5f
                    )
                )
                moreButton.setOnClickListener {
                    tabSelectionListener.onTabReselected()
                }
            }

            // An index of -1 falls back to INITIAL_TAB (0); any other stored index is selected
            // again after the bar is rebuilt.
            requireView().findViewById<TabCustom>(R.id.tabCustom).setSelectedTab(
                when(viewModel.selectedIndex != -1) {
                    true -> viewModel.selectedIndex
                    false -> INITIAL_TAB
                }
            )

        })


        val app = AppDataCache.currentApp
        // A missing app or a blank name shows the label_blank_data string instead.
        requireView().findViewById<AppCompatTextView>(R.id.textAppName).text =
            if (app != null && !FormulaUtils.isBlank(app.name)) {
                app.name
            } else {
                requireContext().getString(R.string.label_blank_data)
            }
        // With no logo URL, an initials avatar built from the app name in the primary colour is
        // shown; otherwise Glide loads the URL and shows the same avatar as a placeholder until
        // the image arrives.
        if(FormulaUtils.isBlank(app?.logoUrl)) {
            requireView().findViewById<AppCompatImageView>(R.id.imageLogoView).apply {
                setImageDrawable(
                    ImageUtils.makeInitialsAvatar(
                        requireContext(), app?.name, FormulaUtils.getColorPrimary(requireContext()),
                        ContextCompat.getColor(requireContext(), R.color.transparent), 2
                    )
                )
            }
        } else {
                Glide.with((requireView().findViewById<AppCompatImageView>(R.id.imageLogoView)).context)
                    .load(Uri.parse(app?.logoUrl))
                    .apply(
                        FieldUtils.requestOptions()
                        .placeholder(
                            ImageUtils.makeInitialsAvatar(
                                requireContext(), app?.name, FormulaUtils.getColorPrimary(
                                    requireContext()
                                ),
                                ContextCompat.getColor(requireContext(), R.color.transparent), 2
                            )
                        )
                    )
                    .into(requireView().findViewById<AppCompatImageView>(R.id.imageLogoView))

        }

        viewModel.loadAddMenuList()
    }

    /**
     * Sets the toggle button's visibility directly, whether or not a dashboard fragment is
     * current.
     */
    override fun setVisibility2(visibility: Int) {
        requireView().findViewById<AppCompatImageView>(R.id.toggleButton).visibility = visibility
    }

    /**
     * Acts only when a dashboard fragment is current; hiding uses INVISIBLE, so the button keeps
     * its space in the layout.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (viewModel.currentFragment != null) {
            requireView().findViewById<AppCompatImageView>(R.id.toggleButton).visibility = if(visible) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Reruns all view-model wiring so the tab bar is rebuilt with the tab limit of the new
     * orientation, and the name, logo and add-menu list are loaded again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        observeViewModels()
    }
}
