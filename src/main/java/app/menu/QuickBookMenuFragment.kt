package app.menu

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import app.base.ObserverDispatcher
import androidx.core.content.ContextCompat
import app.dispatch.CallbackDispatcher
import app.event.SingleEvent
import app.form.FieldUtils
import app.main.menu.MenuPagerAdapter
import app.main.menu.MenuTab
import app.session.AppDataCache
import app.tabs.MainViewModel
import app.tabs.MenuItemListener
import app.tabs.QuickBookTabViewModel
import app.ui.util.hasCreatePrivilege
import app.workflow.AppUtils
import app.workflow.ImageUtils
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.base.AppBaseActivity
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.view.main.MainActivity
import com.caltedor.android.view.telsaNia.TelsaNiaActivity
import com.caltedor.android.view.details.ViewDetailsActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * QuickBook menu fragment
 */
class QuickBookMenuFragment : BaseFragment(), MenuItemListener {

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }

    private var selectedItem: DynamicMenuItem? = null
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: QuickBookTabViewModel
    lateinit var mainViewModel: MainViewModel

    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Cancelling asks the host to log out through a one-shot event, so the logout is handled only
     * once.
     */
    override fun onCancel() {
        mainViewModel.logoutEvent.value = SingleEvent(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val activity = requireActivity()
        // If the host activity reports an auth error, the result is ignored so no new screen
        // opens.
        if (activity is AppBaseActivity) {
            if (activity.hasAuthError()) return
        }

        when (requestCode) {
            // Request 2012 comes back from the add/edit screen. If the copy preference is on for
            // the last selected type, the add screen opens again, and the details result below is
            // not handled.
            2012 -> {
                val typeId = selectedItem?.typeId
                if (!typeId.isNullOrEmpty()) {
                    val clientId = AppDataCache.currentClient?.id ?: 0L
                    val appId = AppDataCache.currentApp?.id ?: ""
                    val appInfo = AppDataCache.AppIdentification(clientId, appId)
                    if (FieldUtils.isPreferenceEnabled(
                            appInfo,
                            selectedItem?.typeId ?: ""
                        )
                    ) {
                        TelsaNiaActivity.launcher.launch(
                            this,
                            clientId,
                            appId,
                            selectedItem?.typeId ?: return,
                            null,
                            isEdit = false,
                            hasCopyAction = true
                        )
                        return
                    }
                }
                // Details are shown only when the result is OK and its action is SHOW_DETAILS,
                // with a RecordViewItem in SHOW_DETAILS_PARAM.
                if (resultCode == Activity.RESULT_OK && data?.action != null && data.action == "SHOW_DETAILS") {
                    val selectedItem: RecordViewItem? =
                        data.getParcelableExtra("SHOW_DETAILS_PARAM")
                    if (selectedItem != null) {
                        // Unlike the branch above, a missing client or app stops here instead of
                        // falling back to 0 or an empty id.
                        val clientId = AppDataCache.currentClient?.id ?: return
                        val appId = AppDataCache.currentApp?.id ?: return
                        val appInfo =
                            AppDataCache.AppIdentification(clientId, appId)
                        /**
                         * Check create entity privilege for details activity
                         * else return
                         */
                        if (hasCreatePrivilege(selectedItem.schemaTypeId, appInfo)
                        ) {
                            ViewDetailsActivity.startFromFragment(
                                this,
                                clientId,
                                appId,
                                selectedItem.schemaType,
                                selectedItem.schemaTypeId,
                                selectedItem.recordID,
                                selectedItem.displayName,
                                selectedItem.displayPicture,
                                selectedItem.additionalData
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tab view model is scoped to this fragment, while MainViewModel is scoped to the
        // activity and shared with it. viewModelFactory must be set before onCreate runs.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[QuickBookTabViewModel::class.java]
        mainViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[MainViewModel::class.java]

        val clientId = AppDataCache.currentClient?.id ?: 0L
        val appId = AppDataCache.currentApp?.id ?: ""
        val ownerId = AppDataCache.currentUser?.id ?: ""
        // A missing client, app or user gives 0 or empty ids here instead of failing.
        viewModel.setAppInfo(clientId, appId, ownerId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.layout_tab_quickbook_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<FrameLayout>(R.id.btnNavDrawer).setOnClickListener {
            (requireActivity() as MainActivity).findViewById<DrawerLayout>(R.id.drawerLayout)
                .openDrawer(GravityCompat.START)
        }

        requireView().findViewById<FrameLayout>(R.id.appLogoBg).setOnClickListener {
            mainViewModel.showAppSelectionPage()

        }

        // The pager adapter reads ids from the view model, so setAppInfo in onCreate must run
        // first.
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter =
            MenuPagerAdapter(
                requireActivity(),
                viewModel.userId,
                viewModel.ownerId,
                viewModel.appId,
                this
            )

        requireView().findViewById<ViewPager2>(R.id.viewPager)
            .registerOnPageChangeCallback(pageChangeListener)
        // Swiping is turned off, so pages change only through the tabs.
        requireView().findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
        // Tab setup is handled by CallbackDispatcher with this fragment as its target.
        tabLayoutMediator = TabLayoutMediator(
            requireView().findViewById(R.id.tabOptions),
            requireView().findViewById(R.id.viewPager), CallbackDispatcher(this)
        )
        tabLayoutMediator.attach()

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        mainViewModel.unreadCountLiveData.observe(
            viewLifecycleOwner, ObserverDispatcher(this)
        )
        setAppName()
    }

    /**
     * Swaps the tab icons between their selected and unselected forms
     */
    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Positions other than 0 and 1 fall back to the home tab's icons.
            val tab1: MenuTab = when (position) {
                0 -> MenuTab.HomeTab
                1 -> MenuTab.ListMenuTab
                else -> MenuTab.HomeTab
            }

            val selectedTab =
                requireView().findViewById<TabLayout>(R.id.tabOptions).getTabAt(position)
            selectedTab?.setIcon(tab1.iconRes)

            // selectedIndex starts at -1 before any page has been shown, so there is no previous
            // tab to reset. After that it holds the last selected position, and that tab gets its
            // unselected icon.
            if (viewModel.selectedIndex != -1) {
                val tab2: MenuTab = when (viewModel.selectedIndex) {
                    0 -> MenuTab.HomeTab
                    1 -> MenuTab.ListMenuTab
                    else -> MenuTab.HomeTab
                }
                val deselectedTab =
                    requireView().findViewById<TabLayout>(R.id.tabOptions)
                        .getTabAt(viewModel.selectedIndex)
                deselectedTab?.setIcon(tab2.unselectedIconRes)
            }
            // This is stored after the icons are swapped, so the next callback can reset this
            // tab's icon.
            viewModel.selectedIndex = position
        }
    }

    /**
     * Items without a typeId are ignored. The item is kept so that request 2012 can reopen the add
     * screen for the same type.
     */
    override fun onItemSelected(item: DynamicMenuItem) {
        item.typeId?.let {
            selectedItem = item

            val clientId = AppDataCache.currentClient?.id ?: 0L
            val appId = AppDataCache.currentApp?.id ?: ""

            TelsaNiaActivity.launcher.launch(
                this,
                clientId,
                appId,
                it,
                null,
                isEdit = false,
                hasCopyAction = FieldUtils.isPreferenceEnabled(
                    AppDataCache.AppIdentification(
                        clientId,
                        appId
                    ), it
                )
            )
        }
    }

    /**
     * set current app name to view
     */
    private fun setAppName() {
        val app = AppDataCache.currentApp
        requireView().findViewById<AppCompatTextView>(R.id.textAppName).text =
            if (app == null || AppUtils.isNullOrBlank(app.name)) {
                requireContext().getString(R.string.label_blank_data)
            } else {
                app.name
            }
        // With no logo URL, an initials avatar in the primary color on a transparent background is
        // shown.
        if (AppUtils.isNullOrBlank(app?.logoUrl)) { // setting drawable if logoUrl is blank
            requireView().findViewById<AppCompatImageView>(R.id.imageLogoView).setImageDrawable(
                ImageUtils.makeInitialsAvatar(
                    requireContext(),
                    app?.name,
                    AppUtils.getColorPrimary(requireContext()),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.transparent
                    ), 2
                )
            )
        } else { // setting Glide if logoUrl is not blank
            // Glide loads the logo, with the same initials avatar as its placeholder.
            Glide.with(requireView().findViewById<ImageView>(R.id.imageLogoView).context)
                .load(Uri.parse(app?.logoUrl))
                .apply(
                    FieldUtils.glideRequestOptions()
                        .placeholder(
                            ImageUtils.makeInitialsAvatar(
                                requireContext(),
                                app?.name, AppUtils.getColorPrimary(requireContext()),
                                ContextCompat.getColor(requireContext(), R.color.transparent), 2
                            )
                        )
                ).into(requireView().findViewById<ImageView>(R.id.imageLogoView))
        }
    }
}
