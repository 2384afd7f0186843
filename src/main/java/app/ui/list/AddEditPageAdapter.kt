/*
 * Serves a caller-filled fragment list to a view pager by index, with getItemId shifted by
 * idOffset.
 */
package app.ui.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.workflow.Logger

class AddEditPageAdapter(private val fragmentManager: FragmentManager): FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val pages: ArrayList<Fragment> = ArrayList()
    var idOffset = 0

    override fun getItem(position: Int): Fragment {
        Logger.debug("AddEditPageAdapter", "getItem")
        return pages.get(position)
    }

    fun getPageOrNull(position: Int): Fragment? {
        if (position < pages.size) {
            Logger.debug("AddEditPageAdapter", "getItem")
            return pages.get(position)
        }
        return null
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getItemId(position: Int): Long {
        // FragmentPagerAdapter reuses a stored fragment by this id. With idOffset 5, position 2
        // gives id 7, so changing idOffset gives every page a new id.
        return idOffset.toLong() + position
    }

}
