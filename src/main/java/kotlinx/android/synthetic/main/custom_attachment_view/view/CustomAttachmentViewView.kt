// Accessors for the views of layout custom_attachment_view, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.custom_attachment_view.view

import android.view.View
import android.widget.TextView
import com.caltedor.android.R

val View.multimediaTv: TextView get() = findViewById<TextView>(R.id.multimediaTv)
