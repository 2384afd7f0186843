// Accessors for the views of layout date_time_range_input_view, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.date_time_range_input_view.view

import android.view.View
import android.widget.TextView
import com.caltedor.android.R

val View.action1: View get() = findViewById<View>(R.id.action1)
val View.action2: View get() = findViewById<View>(R.id.action2)
val View.date1Tv: TextView get() = findViewById<TextView>(R.id.date1Tv)
val View.date2Tv: TextView get() = findViewById<TextView>(R.id.date2Tv)
