package api.requests

import com.caltedor.android.model.dashboard.ChartSettings

/**
 * Throws NullPointerException when the chart has no layout configuration; the column is returned
 * as a Comparable for sorting.
 */
val StartColumnSelector: (ChartSettings) -> Comparable<*> =
    {
        it.layoutConfiguration!!.StartColumn
    }
