/*
 * Rebuilds ChipTabDetailsFragment's tab rows from view-model data, writing directly into the
 * owner's public views and adapter. The count path builds one TabItem per viewModel.tabs entry,
 * taking the count from a PagingRecord keyed by typtID, and pushes the same numbers to both rows.
 * The visibility path clears the pager adapter, refills pages and titles from viewModel.tabs,
 * seeds the chip row with zero counts and the first chip selected, and then attaches the pill row
 * to the adapter.
 */
package app.ui.controls

import androidx.lifecycle.Observer
import app.adapters.TitledFragmentAdapter
import app.customview.ChipData
import com.caltedor.android.custom.customviews.ChipTabLayout
import com.caltedor.android.custom.paging.PagingRecord
import com.caltedor.android.model.get

class ChipTabsObserver(private val owner: ChipTabDetailsFragment, private val kind:Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // kind 0 reacts to the child counts, any other kind to the tab visibility
        when(kind){
            0->{
                // A value that is not a PagingRecord throws here.
                val data : PagingRecord? = value as PagingRecord?
                if(data!= null && data.isEmpty().not()) {

                    val items: MutableList<ChipTabLayout.TabItem> = mutableListOf()
                    val size = owner.viewModel.tabs.size
                    for (i in 0 until size) {
                        // A missing key counts as 0; a Long beyond the Int range wraps when
                        // narrowed by toInt.
                        var count = data[owner.viewModel.tabs[i].typtID] as Long?
                        if (count == null) count = 0L
                        items.add(ChipTabLayout.TabItem(owner.viewModel.tabs[i].title[owner.requireContext()], count.toInt()))
                    }

                    // Counts follow the order of viewModel.tabs; for example, tabs [A,B] with the
                    // record {B:3} give [0,3].
                    owner.tabs.updateCounts(items)

                    val mapItems = items.map { it.count }
                    owner.tabsSingle.updateCountBadges(mapItems)

                }else{
                    // A null or empty record resets every badge to 0 instead of leaving the old
                    // numbers.
                    var i = 0

                    val items: MutableList<ChipTabLayout.TabItem> = mutableListOf()

                    val size = owner.viewModel.tabs.size

                    while (i < size) {

                        items.add(ChipTabLayout.TabItem(owner.viewModel.tabs[i].title[owner.requireContext()], 0))

                        i++

                    }

                    owner.tabs.updateCounts(items)

                    val mapItems = items.map { it.count }
                    owner.tabsSingle.updateCountBadges(mapItems)

                }
            }
            else->{
                // Only true rebuilds; false or null leaves the pages unchanged.
                if (value == true) {

                    val adapter = this.owner.pager.adapter as TitledFragmentAdapter
                    // Cleared and notified first so the pager drops its old pages before the new
                    // ones are added.
                    adapter.fragments.clear()
                    adapter.titles.clear()
                    adapter.notifyDataSetChanged()

                    var i = 0

                    val items: MutableList<ChipTabLayout.TabItem> = mutableListOf()

                    val size = owner.viewModel.tabs.size

                    while (i < size) {

                        items.add(ChipTabLayout.TabItem(owner.viewModel.tabs[i].title[owner.requireContext()], 0))

                        adapter.fragments.add(owner.viewModel.tabs[i].fragment)
                        adapter.titles.add(owner.viewModel.tabs[i].title[owner.requireContext()])

                        i++

                    }

                    val index = 0

                    if(index <= items.size) {

                        owner.tabs.selectedIndex = index

                    }else{

                        owner.tabs.selectedIndex = ChipTabDetailsFragment.DEFAULT_TAB

                    }

                    // The first chip is marked selected to match selectedIndex 0, and all counts
                    // stay 0 until childCounts delivers.
                    val data = items.mapIndexed { index, tabItem ->

                        ChipData(tabItem.title, index  == 0, tabItem.count)

                    }.toCollection(ArrayList())

                    // The same list goes to the chip adapter and to chipItems.
                    owner.tabs.chipAdapter.submitItems(data)
                    owner.tabs.chipItems = data

                    adapter.notifyDataSetChanged()

                    // Runs after the final notify so the pill row is built from the refilled
                    // adapter.
                    this.owner.tabsSingle.setCustomView(adapter)

                }
            }
        }
    }

}
