/*
 * Swaps the tab fragment in the container when a different tab is chosen, and opens the options
 * screen when the current tab is tapped again. The view model's selectedIndex records the tab on
 * display and is checked on each selection. Its fragment list must line up index by index with the
 * tabs list.
 */
package app.menu

import android.content.Intent
import androidx.fragment.app.Fragment
import com.caltedor.android.R
import com.caltedor.android.custom.TabCustom
import com.caltedor.android.view.main.OptionMenuActivity

class TabSelectionListener(private val fragment: TabMenuFragment, private val tabs: ArrayList<TabCustom.TabData>) : TabCustom.TabListener {
    override fun onTabSelected(index: Int) {
        // Choosing the tab already on display does nothing, so the same fragment is not replaced
        // with itself.
        if (fragment.viewModel.selectedIndex != index) {
            // Each fragment is tagged with its tab's index and title; for example, index 2 with
            // title "Home" gives "2-Home".
            val fragmentTransaction = fragment.childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.container,
                    fragment.viewModel.fragments[index],
                    tabs[index].index.toString() + "-" + tabs[index].title
                )
            fragmentTransaction.commit()

            fragment.viewModel.selectedIndex = index
        }
    }

    override fun onTabReselected() {
        fragment.startActivity(
            Intent(
                fragment.context,
                OptionMenuActivity::class.java
            )
        )
    }
}
