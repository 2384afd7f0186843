// Accessors for the views of layout add_form_view_column_chooser, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.add_form_view_column_chooser.view

import android.view.View
import android.widget.TextView
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.columnchooserview.CustomSydaLioView

val View.mainSydaLioView: CustomSydaLioView get() = findViewById<CustomSydaLioView>(R.id.mainSydaLioView)
val View.noColumnFieldsTextView: TextView get() = findViewById<TextView>(R.id.noColumnFieldsTextView)
