// Accessors for the views of layout add_form_view_select_view_type, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.add_form_view_select_view_type.view

import android.view.View
import android.widget.RadioButton
import com.caltedor.android.R

val View.kanbanRadioButton: RadioButton get() = findViewById<RadioButton>(R.id.kanbanRadioButton)
val View.group2: View get() = findViewById<View>(R.id.group2)
