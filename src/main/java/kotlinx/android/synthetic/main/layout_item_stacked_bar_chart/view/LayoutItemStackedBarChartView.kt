// Accessors for the views of layout layout_item_stacked_bar_chart, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.layout_item_stacked_bar_chart.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caltedor.android.R
import com.github.mikephil.charting.charts.BarChart

val View.barChart: BarChart get() = findViewById<BarChart>(R.id.barChart)
val View.container: View get() = findViewById<View>(R.id.container)
val View.icChart: ImageView get() = findViewById<ImageView>(R.id.icChart)
val View.titleTv: TextView get() = findViewById<TextView>(R.id.titleTv)
