package api.requests

import com.caltedor.android.model.dashboard.ChartSettings

/**
 * Throws NullPointerException when the chart has no layout configuration; the row is returned
 * boxed as Any.
 */
val StartRowSelector: (ChartSettings) -> Any =
    {
        it.layoutConfiguration!!.StartRow
    }
