// Accessors for the views of layout custom_date_time, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.custom_date_time.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caltedor.android.R

val View.action: ImageView get() = findViewById<ImageView>(R.id.action)
val View.dateBrowse: View get() = findViewById<View>(R.id.dateBrowse)
val View.dateTv: TextView get() = findViewById<TextView>(R.id.dateTv)
val View.tvLabel: TextView get() = findViewById<TextView>(R.id.tvLabel)
