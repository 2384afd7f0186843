/*
 * When a status view state is selected, it hides that view, then reloads results and runs a new
 * search.
 */
package search.listeners

import com.caltedor.android.R
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.view.search.fragment.EntitySearchFragment

class SearchStatusListener(private val fragment: EntitySearchFragment) : CompositeAnimationView.OnStateSelectedListener{
    override fun onStateSelected(position: Int) {
        // The fragment's view and statusView must both exist, or !! throws.
        fragment.view?.findViewById<CompositeAnimationView>(R.id.statusView)!!.cancelAndHide()
        fragment.reloadResults()
        fragment.performSearch()
    }

}
