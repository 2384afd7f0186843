// Accessors for the views of layout rating_input_view, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.rating_input_view.view

import android.view.View
import android.widget.RatingBar
import com.caltedor.android.R

val View.rating: RatingBar get() = findViewById<RatingBar>(R.id.rating)
