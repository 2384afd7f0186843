/*
 * Holds the ordered fragments and titles that make up the detail tabs.
 */
package app.details

data class ResultGetTabLayoutViewData(val fragmentDataList: ArrayList<FragmentData>)
