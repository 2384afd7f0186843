package app.ui.util

import com.caltedor.android.model.UIField

/** The field that the first active aggregation of this field totals, or null when there is none. */
val UIField.firstAggregationField: String?
    get() = getActiveAggregations(aggregations)?.firstOrNull()?.field
