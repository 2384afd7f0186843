// Accessors for the views of layout layout_item_single_stat_chart, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.layout_item_single_stat_chart.view

import android.view.View
import android.widget.TextView
import com.caltedor.android.R

val View.messageTv: TextView get() = findViewById<TextView>(R.id.messageTv)
val View.titleTv: TextView get() = findViewById<TextView>(R.id.titleTv)
val View.valueTv: TextView get() = findViewById<TextView>(R.id.valueTv)
