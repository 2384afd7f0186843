/*
 * Describes the extra data attached to a chart entry, one subclass per chart kind. Pie, line and
 * grouped-bar entries carry one value and an optional color. Stacked bars carry a label and a list
 * of values.
 */
package com.caltedor.android.model.dashboard

import java.util.ArrayList

sealed class ChartEntryExtra {
    class PieEntry(val entryValue: String, val entryColor: Int? = null) : ChartEntryExtra()
    class LineEntry(val entryValue: String, val entryColor: Int? = null) : ChartEntryExtra()
    class GroupedBarEntry(val entryValue: String, val entryColor: Int? = null) : ChartEntryExtra()
    class StackedBarEntry(val barLabel: String, val entryValue: ArrayList<String>) : ChartEntryExtra()
}
