// Accessors for the views of layout form_input_view, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.form_input_view.view

import android.view.View
import android.widget.TextView
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomSpinner

val View.action: View get() = findViewById<View>(R.id.action)
val View.cancelAction: View get() = findViewById<View>(R.id.cancelAction)
val View.customLayout: View get() = findViewById<View>(R.id.customLayout)
val View.formSpinner: CustomSpinner get() = findViewById<CustomSpinner>(R.id.formSpinner)
val View.tvDisp: TextView get() = findViewById<TextView>(R.id.tvDisp)
