// Accessors for the views of layout custom_line_control, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.custom_line_control.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R

/**
 * Looks up the custom_line_control children below a given View, so the receiver must be the
 * inflated root of that layout or an ancestor of it. findViewById searches the receiver and its
 * descendants again on every read, with no cache, so callers that touch a view often may keep it
 * in a local. Every accessor assumes its id is present under that receiver.
 */
val View.addLayout: View get() = findViewById<View>(R.id.addLayout)
val View.addOrder: View get() = findViewById<View>(R.id.addOrder)
val View.addOrderTv: TextView get() = findViewById<TextView>(R.id.addOrderTv)
val View.aggrigateList: RecyclerView get() = findViewById<RecyclerView>(R.id.aggrigateList)
val View.countTv: TextView get() = findViewById<TextView>(R.id.countTv)
val View.editLayout: View get() = findViewById<View>(R.id.editLayout)
val View.itemList: RecyclerView get() = findViewById<RecyclerView>(R.id.itemList)
val View.itemsCountTv: TextView get() = findViewById<TextView>(R.id.itemsCountTv)
val View.titleOrderLine: TextView get() = findViewById<TextView>(R.id.titleOrderLine)
val View.titlePrice: TextView get() = findViewById<TextView>(R.id.titlePrice)
val View.titleSection: View get() = findViewById<View>(R.id.titleSection)
val View.tvLabel: TextView get() = findViewById<TextView>(R.id.tvLabel)
