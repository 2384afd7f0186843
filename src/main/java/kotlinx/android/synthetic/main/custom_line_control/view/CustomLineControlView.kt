// Accessors for the views of layout custom_line_control, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.custom_line_control.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R

val View.addLayout: View get() = findViewById(R.id.addLayout)
val View.addOrder: View get() = findViewById(R.id.addOrder)
val View.addOrderTv: TextView get() = findViewById(R.id.addOrderTv)
val View.aggrigateList: RecyclerView get() = findViewById(R.id.aggrigateList)
val View.countTv: TextView get() = findViewById(R.id.countTv)
val View.editLayout: View get() = findViewById(R.id.editLayout)
val View.itemList: RecyclerView get() = findViewById(R.id.itemList)
val View.itemsCountTv: TextView get() = findViewById(R.id.itemsCountTv)
val View.titleOrderLine: TextView get() = findViewById(R.id.titleOrderLine)
val View.titlePrice: TextView get() = findViewById(R.id.titlePrice)
val View.titleSection: View get() = findViewById(R.id.titleSection)
val View.tvLabel: TextView get() = findViewById(R.id.tvLabel)
