package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltedor.android.view.search.fragment.EntitySearchFragment

/** Pull-to-refresh on the search list runs the search again. */
class SearchRefreshListener(private val fragment: EntitySearchFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.performSearch()
    }
}
