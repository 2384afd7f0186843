/*
 * Supplies two pages for a menu. Position 0 shows the charts dashboard and position 1 the quick
 * search fragment, and each gets a new identification built from the same menu id and type, plus
 * the shared title.
 */
package app.main.menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.menu.ChartsDashboardFragment
import app.session.AppDataCache
import app.tabs.MenuItemListener
import com.caltedor.android.view.main.fragments.QuickBookSearchMenuFragment

class MenuPagerAdapter(activity: FragmentActivity, val title: String, val menuId: Long, val menuType: String, val callback:MenuItemListener) : FragmentStateAdapter(activity) {

    /**
     * Any position other than 0 or 1 falls back to the dashboard, though getItemCount keeps
     * positions to 0 and 1. Only the dashboard page receives the callback.
     */
    override fun createFragment(position: Int): Fragment = if (position == 0) ChartsDashboardFragment.newInstance(AppDataCache.AppIdentification(menuId, menuType), title,callback) else if (position == 1) QuickBookSearchMenuFragment.newInstance(AppDataCache.AppIdentification(menuId, menuType), title) else ChartsDashboardFragment.newInstance(AppDataCache.AppIdentification(menuId, menuType), title,callback)

    override fun getItemCount(): Int = 2

}
