// Accessors for the views of layout progress_bar_input_view, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.progress_bar_input_view.view

import android.view.View
import android.widget.TextView
import com.caltedor.android.R
import com.google.android.material.slider.Slider

val View.slider: Slider get() = findViewById<Slider>(R.id.slider)
val View.tvProgressValue: TextView get() = findViewById<TextView>(R.id.tvProgressValue)
