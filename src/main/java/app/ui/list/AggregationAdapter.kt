/*
 * Binds each aggregation as a row with its label and its value, rounding the value to at most two
 * decimals and falling back to the raw text when that formatting fails.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.model.Aggregation
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class AggregationAdapter(val aggregations: ArrayList<Aggregation>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = aggregations.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = (holder as AggregationHolder)

        val aggregation = aggregations[position]

        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.titleTv).let {
            // A missing label shows as empty text.
            it.text = (aggregation.label ?: "")
        }

        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.valueTv).let {

            val value = aggregation.value

            it.text = try {

                val df = DecimalFormat("#.##")
                df.roundingMode = RoundingMode.HALF_UP

                // The value's text is parsed with English number rules, then formatted by the #.##
                // pattern with half-up rounding, so 1234.567 becomes 1234.57 and 7.0 becomes 7.
                // BigDecimal then turns that text back into plain digits.
                val format = df.format(NumberFormat.getInstance(Locale.ENGLISH).parse(value.toString()))
                BigDecimal(format).toPlainString()

            } catch (bex: Exception) {

                // Any failure in parsing, formatting or BigDecimal lands here and shows
                // value.toString() instead, or "0" if even that throws.
                Logger.error("Error", bex.message)

                try {
                    value.toString()
                } catch (e: Exception) {
                    Logger.error("Error", e.message)
                    "0"
                }

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_aggrigate_layout_item, parent, false)
        return AggregationHolder(root, viewType)

    }

    inner class AggregationHolder(itemView: View, position: Int): IndexedViewHolder(itemView, position)

}
