// Accessors for the views of layout radio_input_view, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.radio_input_view.view

import android.view.View
import android.widget.RadioGroup
import com.caltedor.android.R

val View.radioGroup: RadioGroup get() = findViewById<RadioGroup>(R.id.radioGroup)
