/*
 * Shows the current app's menu in one RecyclerView and a list of addable items in a second
 * RecyclerView inside an overlay container that the add button opens and closes. onViewCreated
 * registers a local broadcast receiver, gets the fragment-scoped and activity-scoped view models
 * from the injected factory, attaches MenuGridObserver and MenuClickListener instances, and
 * finally asks the view model to load the menu. Taps in the adapters and in the submenu dialog all
 * come back through onItemClick, which branches on adapterId. Starting the add flow stores
 * pendingItem first, because onActivityResult for request code 2012 reads its typeId to decide
 * whether to relaunch TelsaNiaActivity.
 */
package com.caltedor.android.view.main.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.base.AppBaseActivity
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.SearchMenuItem
import com.caltedor.android.view.telsaNia.TelsaNiaActivity
import com.caltedor.android.view.details.ViewDetailsActivity
import com.caltedor.android.view.search.SearchActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.base.BaseFragment
import app.base.ItemClickListener
import app.form.FieldUtils
import app.menu.MenuClickListener
import app.menu.MenuGridObserver
import app.menu.MenuSpanSizeLookup
import app.main.menu.MenuAdapter
import app.main.menu.ParentMenuAdapter
import app.submenu.SubMenuFragment
import app.tabs.MainViewModel
import app.tabs.MenuViewModel
import app.tabs.LoadMenuGridCoroutine
import app.session.AppDataCache
import app.ui.util.hasCreatePrivilege
import app.workflow.ImageUtils
import app.workflow.AppUtils.getColorPrimary
import app.util.ActivityWindowHelper
import kotlinx.coroutines.launch

/**
 * Acts as the click listener for the add button and its overlay container, and as the
 * ItemClickListener for both adapters and for any submenu dialog it opens.
 */
class MenuGridListFragment : BaseFragment(), View.OnClickListener, ItemClickListener {

    /**
     * Must be assigned before onViewCreated runs, because reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * viewModel is scoped to this fragment and mainViewModel to the host activity, so
     * mainViewModel is shared with anything else in the same activity that uses that factory and
     * class.
     */
    lateinit var viewModel: MenuViewModel
    lateinit var mainViewModel: MainViewModel

    /**
     * Both adapters are built in onCreate rather than onViewCreated, so the same instances are
     * reattached when the view is recreated.
     */
    lateinit var searchAdapter: MenuAdapter
    lateinit var addAdapter: ParentMenuAdapter

    companion object {
        const val flagNone: Int = 0
    }

    // BroadcastReceiver thực thi khi có thông báo
    private val receiver = object : BroadcastReceiver() {
        // Copies viewModel into a local and launches LoadMenuGridCoroutine in that view model's
        // scope, so the reload is tied to the view model's lifetime rather than the view's; any
        // other action is ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "MenuGroupSettingsUpdated") {
                val menuViewModel = viewModel
                menuViewModel.scope.launch {
                    LoadMenuGridCoroutine(menuViewModel)()
                }
            }
        }
    }

    /**
     * Swaps the button icon back to ic_add at once, then fades the container from opaque to
     * transparent over 150 ms and sets it GONE only in onAnimationEnd. An AlphaAnimation without
     * fillAfter restores full opacity when it finishes, so without the GONE the overlay would pop
     * back into view. The end callback uses view?. because the view may already be destroyed when
     * the animation ends.
     */
    fun hideAddMenu() {
        requireView().findViewById<FloatingActionButton>(R.id.add)
            .setImageDrawable(resources.getDrawable(R.drawable.ic_add, requireActivity().theme))
        val a: Animation = AlphaAnimation(1.0f, 0.0f)
        a.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }
            override fun onAnimationEnd(animation: Animation?) {
                view?.findViewById<FrameLayout>(R.id.addContainer)?.visibility = View.GONE
            }
            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        a.duration = 150
        view?.findViewById<FrameLayout?>(R.id.addContainer)?.startAnimation(a)
    }

    // Menu - Sub menu search
    fun createLayoutManager(viewType: Int): RecyclerView.LayoutManager {
        // viewType 2 gives a grid with 3 columns on a tablet and 2 otherwise; for example 2 on a
        // phone gives GridLayoutManager(context, 2), while 1 or any other value gives a vertical
        // LinearLayoutManager.
        return when (viewType) {
            2 -> { // grid
                val keypadSpanCount = if (ActivityWindowHelper.isTablet(requireContext())) 3 else 2
                GridLayoutManager(context, keypadSpanCount)
            }
            // any other type: vertical list
            else -> {
                LinearLayoutManager(lifecycleActivity)
            }
        }
    }

    // ----- Add dynamic tabs ----- //
    private var pendingItem: DynamicMenuItem? = null
    /**
     * Items with a null typeId are ignored without feedback. A missing client falls back to 0 and
     * a missing app to the empty string, and the final argument is the preference flag from
     * requestOptionsFor for this typeId.
     */
    fun openAddEntity(menuItem: DynamicMenuItem) {
        val typeId = menuItem.typeId
        if (typeId != null) {
            pendingItem = menuItem
            TelsaNiaActivity.launch(
                this,
                AppDataCache.currentClient?.id ?: 0,
                AppDataCache.currentApp?.id ?: "",
                typeId,
                null,
                false,
                requestOptionsFor(
                    AppDataCache.AppIdentification(
                        AppDataCache.currentClient?.id ?: 0,
                        AppDataCache.currentApp?.id ?: ""
                    ), typeId
                )
            )
        }
    }

    /**
     * Delegates to FieldUtils.isPreferenceEnabled for the given app identification and schema
     * type; onActivityResult and openAddEntity both use it to pick the relaunch path.
     */
    private fun requestOptionsFor(
        applicationIdentification: AppDataCache.AppIdentification, schemaTypeId: String
    ): Boolean {
        return FieldUtils.isPreferenceEnabled(applicationIdentification, schemaTypeId)
    }

    /**
     * Stops early when the host is an AppBaseActivity that reports an auth error, and handles only
     * request code 2012; other codes reach super and nothing more.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val currentActivity = requireActivity()
        if (currentActivity is AppBaseActivity && currentActivity.hasAuthError()) return
        when (requestCode) {
            2012 -> {
                // If the pending item still has a typeId and its preference is enabled,
                // TelsaNiaActivity is relaunched with the final flag true, and the return skips
                // the result handling below. For example, typeId "a" with the preference on
                // relaunches whatever resultCode came back.
                if (!pendingItem?.typeId.isNullOrEmpty()) {
                    if (requestOptionsFor(
                            AppDataCache.AppIdentification(
                                AppDataCache.currentClient?.id ?: 0,
                                AppDataCache.currentApp?.id ?: ""
                            ), pendingItem?.typeId ?: ""
                        )
                    ) {
                        TelsaNiaActivity.launch(
                            this,
                            AppDataCache.currentClient?.id ?: 0,
                            AppDataCache.currentApp?.id ?: "",
                            pendingItem?.typeId ?: return,
                            null,
                            false,
                            true
                        )
                        return
                    }
                }
                // Reaches this point only when the relaunch branch did not run, and needs
                // RESULT_OK together with the "SHOW_DETAILS" action carrying a RecordViewItem
                // extra.
                if (resultCode == Activity.RESULT_OK && data?.action != null && data.action == "SHOW_DETAILS") {
                    data.getParcelableExtra<RecordViewItem>("SHOW_DETAILS_PARAM")
                        ?.let { recordViewItem ->
                            val clientId = AppDataCache.currentClient?.id ?: return
                            val appId = AppDataCache.currentApp?.id ?: return
                            val applicationIdentification =
                                AppDataCache.AppIdentification(clientId, appId)
                            // Details open only when hasCreatePrivilege is true for the record's
                            // schemaTypeId in this app; otherwise the result is dropped.
                            if (recordViewItem.schemaTypeId.hasCreatePrivilege(
                                    applicationIdentification
                                )
                            ) {
                                ViewDetailsActivity.startFromFragment(
                                    this,
                                    clientId,
                                    appId,
                                    recordViewItem.schemaType,
                                    recordViewItem.schemaTypeId,
                                    recordViewItem.recordID,
                                    recordViewItem.displayName,
                                    recordViewItem.displayPicture,
                                    recordViewItem.additionalData
                                )
                            }
                        }
                }
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.add) {
            // The container's visibility serves as the open and closed state: VISIBLE means the
            // overlay is open and the tap closes it.
            if (view?.findViewById<FrameLayout>(R.id.addContainer)!!.visibility == View.VISIBLE) {
                hideAddMenu()
            } else {
                // Opening shows the cancel icon, makes the container visible, fades it from half
                // to full opacity and rebinds the add list so its rows are refreshed each time it
                // opens.
                requireView().findViewById<FloatingActionButton>(R.id.add)
                    .setImageDrawable(
                        resources.getDrawable(
                            R.drawable.ic_cancel, requireActivity().theme
                        )
                    )
                view?.findViewById<FrameLayout>(R.id.addContainer)!!.visibility =
                    View.VISIBLE
                view?.findViewById<FrameLayout>(R.id.addContainer)!!
                    .startAnimation(AlphaAnimation(0.5f, 1.0f))
                view?.findViewById<RecyclerView?>(R.id.addList)?.adapter?.notifyDataSetChanged()
            }
        } else if (v.id == R.id.addContainer) {
            hideAddMenu()
        }
    }

    /**
     * Only itemCount 2, the grid case, rebuilds the layout, because its column count depends on
     * the isTablet check. A new GridLayoutManager starts without the custom span lookup, so
     * MenuSpanSizeLookup is installed again before the adapter is told to rebind with the same
     * itemType. A null value or any other value leaves the current layout in place.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val itemCount = viewModel.itemCount.value
        if (itemCount != null) {
            if (itemCount == 2) {
                val layoutManager = createLayoutManager(itemCount)
                requireView().findViewById<RecyclerView>(R.id.searchList).layoutManager =
                    layoutManager
                if (layoutManager is GridLayoutManager) {
                    layoutManager.spanSizeLookup =
                        MenuSpanSizeLookup(this, layoutManager)
                }
                searchAdapter.itemType = itemCount
                searchAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchAdapter = MenuAdapter(this)
        addAdapter = ParentMenuAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_menu_grid_list, container, false)
    }

    /**
     * Unregisters the receiver that onViewCreated registered, so broadcasts stop while no view
     * exists and the receiver is registered once per view.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Khởi tạo Receiver
        val filter = IntentFilter("MenuGroupSettingsUpdated")
        // Registered before viewModel is assigned below; local broadcasts are delivered later
        // through the main looper, so onReceive runs after this method has finished.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, filter)

        // Both view models are resolved here, after the receiver is registered and before any
        // observer is attached.
        viewModel = ViewModelProvider(this, viewModelFactory)[MenuViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[
            MainViewModel::class.java
        ]
        mainViewModel.unreadCountLiveData.observe(viewLifecycleOwner, MenuGridObserver(this,0))

        // On app logo click
        requireView().findViewById<FrameLayout>(R.id.appLogoBg)
            .setOnClickListener(MenuClickListener(this,0))

        // Initialize views
        requireView().findViewById<FloatingActionButton>(R.id.add).hide()
        // addSingleFab is fetched as both ExtendedFloatingActionButton and MaterialButton; both
        // casts work because ExtendedFloatingActionButton extends MaterialButton. Both floating
        // buttons start hidden here.
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.addSingleFab).hide()
        requireView().findViewById<MaterialButton>(R.id.addSingleFab).backgroundTintList =
            ColorStateList.valueOf(ActivityWindowHelper.getAddFloatingButtonColor(requireContext()))

        requireView().findViewById<FloatingActionButton>(R.id.add).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.addContainer).setOnClickListener(this)

        requireView().findViewById<RecyclerView>(R.id.searchList).adapter = searchAdapter
        requireView().findViewById<RecyclerView>(R.id.searchList)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The add button reacts to scrolling only when dynamic items exist. Scrolling
                    // down (dy > 0) calls hide(), scrolling up calls show(), and dy 0 changes nothing.
                    if (viewModel.hasDynamicItems.value == true) {
                        if (dy > 0) requireView().findViewById<FloatingActionButton>(R.id.add)
                            .hide()
                        else if (dy < 0) requireView().findViewById<FloatingActionButton>(R.id.add)
                            .show()
                    }
                }
            })

        requireView().findViewById<RecyclerView>(R.id.addList).adapter = addAdapter
        requireView().findViewById<RecyclerView>(R.id.addList).layoutManager = LinearLayoutManager(
            requireActivity(), RecyclerView.VERTICAL, false
        )

        // Right menu
        requireView().findViewById<AppCompatImageView>(R.id.rightMenu)
            .setOnClickListener(MenuClickListener(this,1))
        // Each MenuGridObserver gets this fragment plus its own number, and each MenuClickListener
        // does the same.
        viewModel.hasDynamicItems.observe(
            viewLifecycleOwner, MenuGridObserver(this,1)
        )
        viewModel.hasItems.observe(viewLifecycleOwner, MenuGridObserver(this,2))

        // App logo
        val app = AppDataCache.currentApp
        // Falls back to an empty title when there is no current app.
        requireView().findViewById<TextView>(R.id.tvSelectedApp).text = app?.name ?: ""

        // Without a logo URL an initials avatar built from the app name is shown directly. With a
        // URL, Glide loads it using that same avatar as the placeholder.
        if (app?.logoUrl.isNullOrEmpty()) {
            val imgView = requireView().findViewById<AppCompatImageView>(R.id.appLogo)
            imgView.setImageDrawable(
                ImageUtils.makeInitialsAvatar(
                    requireContext(), app?.name, getColorPrimary(requireContext()),
                    ContextCompat.getColor(requireContext(), R.color.transparent), 2
                )
            )
        } else {
            Glide.with(requireView().findViewById<AppCompatImageView>(R.id.appLogo).context)
                .load(Uri.parse(app?.logoUrl))
                .apply(
                    FieldUtils.requestOptions().placeholder(
                        ImageUtils.makeInitialsAvatar(
                            requireContext(),
                            app?.name,
                            getColorPrimary(requireContext()),
                            ContextCompat.getColor(requireContext(), R.color.transparent),
                            2
                        )
                    )
                )
                .into(requireView().findViewById<ImageView>(R.id.appLogo))
        }

        // ----- Menu Grid ----- //
        // Menu item count
        viewModel.itemCount.observe(
            viewLifecycleOwner, MenuGridObserver(this,3)
        )

        viewModel.searchMenuItems.observe(
            viewLifecycleOwner, MenuGridObserver(this,4)
        )
        // All observers are attached before loadMenuGridList is called at the end of this method,
        // so they are in place when the loaded values are posted.
        viewModel.hasSearchItems.observe(
            viewLifecycleOwner, MenuGridObserver(this,5)
        )

        // Add single tab action
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.addSingleFab)
            .setOnClickListener(MenuClickListener(this,2))

        // Add dynamic tabs
        viewModel.dynamicMenuItems.observe(
            viewLifecycleOwner, MenuGridObserver(this,6)
        )

        // Load menu
        viewModel.loadMenuGridList()
    }

    override fun onItemClick(
        view: View,
        position: Int,
        itemId: Int,
        adapterId: Int,
        data: Any?,
        extra: Int
    ) {
        // -1 matches RecyclerView.NO_POSITION, which an adapter can report for a row that is no
        // longer bound, so such taps are dropped.
        if (position == -1) return
        when (adapterId) {
            1 -> {
                // adapterId 1 opens SearchActivity for the item and requires a non-null typeId,
                // which is also used to look up the preference flag for the current app.
                val clickedItem = data as DynamicMenuItem
                SearchActivity.startViewActivity(
                    requireContext(),
                    clickedItem.typeId!!,
                    clickedItem.filterQuery,
                    clickedItem.sortQuery,
                    clickedItem.type,
                    AppDataCache.currentClient?.id ?: 0,
                    AppDataCache.currentApp?.id ?: "",
                    FieldUtils.isPreferenceEnabled(AppDataCache.AppIdentification(
                        AppDataCache.currentClient?.id ?: 0,
                        AppDataCache.currentApp?.id ?: ""
                    ),
                        clickedItem.typeId!!
                    ),
                    clickedItem.menuViewTLayout,
                    clickedItem.title,
                )
            }
            // Starts the add flow, which records pendingItem, then closes the overlay.
            2 -> {
                openAddEntity(data as DynamicMenuItem)
                hideAddMenu()
            }
            // Builds a SubMenuFragment with the item's menuList under "SearchMenuList" and sets
            // this fragment as its listener, so taps inside it return here. It is added to the
            // activity's fragment manager with a tag and no container view; any other adapterId is
            // ignored.
            222 -> {
                val searchMenuItem = data as SearchMenuItem
                val subMenuListDialog = SubMenuFragment()
                val args = Bundle()
                args.putParcelableArrayList(
                    "SearchMenuList",
                    searchMenuItem.menuList
                )
                subMenuListDialog.arguments = args
                subMenuListDialog.itemClickListener = this
                subMenuListDialog.isCancelable = true
                requireActivity().supportFragmentManager.commit {
                    add(subMenuListDialog, "SubMenuListDialog")
                }
            }
        }
    }
}
