/*
 * Updates TabDetailsFragment's tab row from view-model data. On visibility true it empties and
 * refills the pager adapter from viewModel.tabs, then builds the tab views. On counts it sends one
 * Int per tab, in tab order, to the count badges.
 */
package app.ui.controls

import androidx.lifecycle.Observer
import app.adapters.TitledFragmentAdapter
import com.caltedor.android.custom.paging.PagingRecord
import com.caltedor.android.model.get

class TabsObserver(private val owner: TabDetailsFragment, private val kind:Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // kind 0 reacts to the tab visibility, any other kind to the child counts
        when(kind){
            0->{
                // Only true rebuilds; false or null do nothing.
                if (value == true) {
                    val adapter = this.owner.pager.adapter as TitledFragmentAdapter
                    adapter.fragments.clear()
                    adapter.titles.clear()
                    // Notified right after clearing so the old pages are gone before the refill.
                    adapter.notifyDataSetChanged()
                    val entries = owner.viewModel.tabs
                    for (i in entries.indices) {
                        adapter.fragments.add(owner.viewModel.tabs[i].fragment)
                        adapter.titles.add(owner.viewModel.tabs[i].title[owner.requireContext()])
                    }
                    adapter.notifyDataSetChanged()
                    // Runs after the second notify so the tab views reflect the new titles.
                    this.owner.tabs.setCustomView(adapter)
                }
            }
            else->{
                // A value that is not a PagingRecord throws here.
                val record: PagingRecord? = value as PagingRecord?
                if (record == null || record.isEmpty()) {
                    /**
                     * A null or empty record gives one 0 per tab.
                     */
                    val tabCounts = mutableListOf<Int>()
                    val size = owner.viewModel.tabs.size
                    for (i in 0 until size) {
                        tabCounts.add(0)
                    }
                    owner.tabs.updateCountBadges(tabCounts)
                } else {
                    var i = 0
                    val tabCounts = mutableListOf<Int>()
                    val size = owner.viewModel.tabs.size
                    while (i < size) {
                        // A missing key counts as 0; for example, tabs [X,Y] with the record
                        // {X:7L} give [7,0].
                        var v = record[owner.viewModel.tabs[i].typtID] as Long?
                        if (v == null) v = 0L
                        tabCounts.add(v.toInt())
                        i++
                    }
                    owner.tabs.updateCountBadges(tabCounts)
                }
            }
        }
    }
}
