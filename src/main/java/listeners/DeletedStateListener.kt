package listeners

import com.caltedor.android.R
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.view.search.fragment.EntitySearchFragment

/** Closes the "deleted" state of the search screen and searches again without the deleted record. */
class DeletedStateListener(private val fragment: EntitySearchFragment) : CompositeAnimationView.OnStateSelectedListener {
    override fun onStateSelected(state: Int) {
        fragment.requireView().findViewById<CompositeAnimationView>(R.id.statusView).cancelAndHide()
        fragment.performSearch()
    }
}
