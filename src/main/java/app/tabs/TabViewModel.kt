/*
 * Holds the tab bar state for the current client and app: a list of TabData and a parallel list of
 * fragments, both rebuilt from AppDataCache. prepareUIData compares the cached current client and
 * app ids with the last ones it used. Only when either id differs does it clear both lists and
 * refill them with an optional dashboard tab, followed by one tab per cached dynamic menu item. It
 * then always publishes the tab list through tabsLiveData. loadAddMenuList separately fetches the
 * add-menu items for the same ids into addMenuList, and both methods run in viewModelScope.
 */
package app.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.dashboard.DashboardFragment
import app.event.SingleEvent
import app.form.FieldUtils
import app.main.LoadCachedAppList
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification

import com.caltedor.android.R
import com.caltedor.android.custom.TabCustom.TabData
import com.caltedor.android.custom.TabCustom.TabIcon
import com.caltedor.android.custom.TabCustom.TabTitle
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.view.search.fragment.EntitySearchFragment

import kotlinx.coroutines.launch

class TabViewModel(private val getAddMenuList: LoadCachedAppList) : BaseViewModel() {

    var clientId: Long = 0
    /**
     * Only prepareUIData sets this. loadAddMenuList reads it, so calling that method first throws
     * the lateinit access error.
     */
    private lateinit var appId: String
    /**
     * Reset to -1 whenever the tabs are rebuilt for a new client or app, and kept otherwise.
     */
    var selectedIndex = -1

    private val tabs: ArrayList<TabData> by lazy { ArrayList() }
    val fragments: ArrayList<Fragment> by lazy { ArrayList() }

    val tabsList: ArrayList<TabData>
        get() = tabs
    /**
     * Only the first fragment is checked, because the dashboard is always added first when it is
     * enabled. Returns null when the list is empty or starts with a search fragment.
     */
    val currentFragment: DashboardFragment?
        get() {
            if (fragments.isNotEmpty()) {
                val item = fragments.firstOrNull()
                if (item is DashboardFragment) {
                    return item
                }
            }
            return null
        }
    val addMenuList: MutableLiveData<ArrayList<DynamicMenuItem>> = MutableLiveData()
    val tabsLiveData: MutableLiveData<SingleEvent<ArrayList<TabData>>> = MutableLiveData()

    fun loadAddMenuList() {
        viewModelScope.launch {
            // The cast is unchecked, so a return value that is not an ArrayList fails here at
            // runtime.
            @Suppress("UNCHECKED_CAST")
            addMenuList.value = getAddMenuList.execute(AppIdentification(clientId, appId)) as ArrayList<DynamicMenuItem>
        }
    }

    fun prepareUIData() {
        viewModelScope.launch {
            // Update only if tab is not updated yet
            if (AppDataCache.currentClient?.id != clientId || (AppDataCache.currentApp?.id ?: "") != appId) {
                selectedIndex = -1
                // Prepare new list
                clientId = AppDataCache.currentClient?.id ?: 0
                appId = AppDataCache.currentApp?.id ?: ""
                val userId: String = AppDataCache.currentUser?.id ?: ""

                tabs.clear()
                fragments.clear()

                // Acts as a 0/1 offset: it shifts menu tab positions past the dashboard and lowers
                // the fragment cap for menu items by one.
                var dashboardEnabled = 0
                if (AppDataCache.isDashboardEnabled) {
                    fragments.add(DashboardFragment.newInstance(AppIdentification(clientId, appId), userId))
                    tabs.add(
                        TabData(
                            0,
                            TabTitle.DashboardTitle,
                            TabIcon.ResourceIcon(R.drawable.ic_dashboard_drawer)
                        )
                    )
                    dashboardEnabled = 1
                }

                // With no cached menu for these ids, only the dashboard tab remains, or no tab at
                // all.
                AppDataCache.dynamicMenuMap[AppIdentification(clientId, appId)]?.let { menuList ->
                    menuList.forEachIndexed { index, it ->
                        if (index < MAX_MENU_COUNT - dashboardEnabled) {
                            // Fragments are capped at MAX_MENU_COUNT in total, but a tab is added
                            // for every menu item. With the dashboard on and 7 items, that gives 6
                            // fragments and 8 tabs, at positions 0 to 7. A null typeId throws
                            // through the non-null assertion.
                            fragments.add(
                                EntitySearchFragment.newInstance(
                                    it.typeId!!,
                                    it.type,
                                    clientId,
                                    appId,
                                    null, null, null, null,
                                    filterQuery = it.filterQuery,
                                    sortQuery = it.sortQuery,
                                    null, null, null, false, false, false, null, null,
                                    purpose = "ToView",
                                    listViewType = it.menuViewTLayout,
                                    disableFormViewOption = !FieldUtils.isPreferenceEnabled(AppIdentification(clientId, appId), it.typeId!!),
                                    false, null
                                )
                            )
                        }
                        // Tab position is index + dashboardEnabled, so menu item 0 sits at
                        // position 1 when the dashboard holds position 0.
                        tabs.add(TabData(index + dashboardEnabled, TabTitle.TextTitle(it.title), TabIcon.UrlIcon(it.iconURL)))
                    }
                }
            }
            // Posted on every call, even when nothing was rebuilt, so observers receive the
            // current tabs each time.
            tabsLiveData.value = SingleEvent(tabs)
        }
    }

    companion object {
        /**
         * Upper bound on the fragments built per app, dashboard included.
         */
        private const val MAX_MENU_COUNT = 6
    }
}
