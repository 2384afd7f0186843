package api.requests

import com.caltedor.android.model.dashboard.ChartSettings

/**
 * Throws NullPointerException when the chart has no layout configuration; the row is returned
 * as a Comparable for sorting.
 */
val StartRowSelector: (ChartSettings) -> Comparable<*> =
    {
        it.layoutConfiguration!!.StartRow
    }
