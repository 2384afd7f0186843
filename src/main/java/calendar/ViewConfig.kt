/*
 * Layout resources for day cells and for month headers and footers, plus an optional name of a
 * month view class.
 */
package calendar

import androidx.annotation.LayoutRes

data class ViewConfig(
        @LayoutRes val dayViewRes: Int,
        @LayoutRes val monthHeaderRes: Int,
        @LayoutRes val monthFooterRes: Int,
        val monthViewClass: String?
)
