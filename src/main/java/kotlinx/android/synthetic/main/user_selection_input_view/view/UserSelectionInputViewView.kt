// Accessors for the views of layout user_selection_input_view, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.user_selection_input_view.view

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.caltedor.android.R

val View.fieldSpinner: Spinner get() = findViewById<Spinner>(R.id.fieldSpinner)
val View.title: TextView get() = findViewById<TextView>(R.id.title)
val View.userLoadingView: View get() = findViewById<View>(R.id.userLoadingView)
