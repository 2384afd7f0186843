// Accessors for the views of layout drop_down_input_view, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.drop_down_input_view.view

import android.view.View
import android.widget.Spinner
import com.caltedor.android.R

val View.fieldSpinner: Spinner get() = findViewById<Spinner>(R.id.fieldSpinner)
