/*
 * Holds the size of a day cell, its layout resource and the binder that fills it, which may be
 * null.
 */
package calendar

import androidx.annotation.LayoutRes
import android.util.Size

data class DayConfig(val size: Size,
                     @LayoutRes val dayViewRes: Int,
                     val viewBinder: DayBinder<ViewContainer>?)
