// Accessors for the views of layout custom_entity_browser, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.custom_entity_browser.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caltedor.android.R

val View.action: ImageView get() = findViewById<ImageView>(R.id.action)
val View.actionView: View get() = findViewById<View>(R.id.actionView)
val View.addAction: ImageView get() = findViewById<ImageView>(R.id.addAction)
val View.cancelAction: ImageView get() = findViewById<ImageView>(R.id.cancelAction)
val View.tvDisp: TextView get() = findViewById<TextView>(R.id.tvDisp)
val View.tvLabel: TextView get() = findViewById<TextView>(R.id.tvLabel)
