package api.requests

import com.caltedor.android.model.dashboard.ChartSettings

/**
 * Throws NullPointerException when the chart has no layout configuration; the column is returned
 * boxed as Any.
 */
val StartColumnSelector: (ChartSettings) -> Any =
    {
        it.layoutConfiguration!!.StartColumn
    }
