/*
 * Sealed chart source with two variants, both carrying the labels list.
 */
package app.dashboard2

sealed class ChartSource(val labels: ArrayList<String>) {
    class EmptyChartSource(labels: ArrayList<String>) : ChartSource(labels)
    class ValueChartSource(val title: String, val unit: String,
                           val precision: Int, labels: ArrayList<String>) : ChartSource(labels)
}
