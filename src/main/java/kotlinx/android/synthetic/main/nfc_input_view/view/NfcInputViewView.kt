// Accessors for the views of layout nfc_input_view, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.nfc_input_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caltedor.android.R

val View.action: View get() = findViewById<View>(R.id.action)
val View.tickImage: ImageView get() = findViewById<ImageView>(R.id.tickImage)
val View.tvValue: TextView get() = findViewById<TextView>(R.id.tvValue)
