// Accessors for the views of layout layout_item_hbar_chart, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.layout_item_hbar_chart.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caltedor.android.R
import com.github.mikephil.charting.charts.HorizontalBarChart

val View.hBarChart: HorizontalBarChart get() = findViewById<HorizontalBarChart>(R.id.hBarChart)
val View.icChart: ImageView get() = findViewById<ImageView>(R.id.icChart)
val View.titleTv: TextView get() = findViewById<TextView>(R.id.titleTv)
