// Accessors for the views of layout add_form_view_add_filter, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.add_form_view_add_filter.view

import android.view.View
import android.widget.Spinner
import com.caltedor.android.R

val View.conditionSpinner: Spinner get() = findViewById<Spinner>(R.id.conditionSpinner)
val View.addFilterGroup: View get() = findViewById<View>(R.id.addFilterGroup)
val View.hasFilterTitleGroup: View get() = findViewById<View>(R.id.hasFilterTitleGroup)
