// Accessors for the views of layout date_time_input_view, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.date_time_input_view.view

import android.view.View
import android.widget.TextView
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomSpinner

val View.action: View get() = findViewById<View>(R.id.action)
val View.dateSpinner: CustomSpinner get() = findViewById<CustomSpinner>(R.id.dateSpinner)
val View.dateTv: TextView get() = findViewById<TextView>(R.id.dateTv)
