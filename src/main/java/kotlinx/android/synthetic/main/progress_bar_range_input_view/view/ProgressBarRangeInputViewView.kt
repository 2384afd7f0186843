// Accessors for the views of layout progress_bar_range_input_view, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.progress_bar_range_input_view.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import android.widget.TextView
import com.caltedor.android.R
import com.google.android.material.slider.Slider

val View.sliderFrom: Slider get() = findViewById<Slider>(R.id.sliderFrom)
val View.sliderTo: Slider get() = findViewById<Slider>(R.id.sliderTo)
val View.tvProgressValueFrom: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tvProgressValueFrom)
val View.tvProgressValueTo: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tvProgressValueTo)
