/*
 * Shows a dashboard chart as a flat table: a RecyclerView whose rows are either header rows or
 * zebra-striped data rows, each a horizontal strip of text cells sized from chartWidth. setupViews
 * creates the only RowAdapter, layout manager and touch listener, so it must run before anything
 * can be shown. bindChartData does no work itself; it posts a DispatchRunnable built from this
 * view and the data to the horizontal scroll view. RowAdapter picks each row's kind by whether its
 * ChartSource is an EmptyChartSource, and it rebuilds that row's cells on every bind. Data rows
 * hand the adapter, the holder and this view to a RowClickListener, next to the clickListener this
 * view stores.
 */
package com.caltedor.android.custom.customviews.chartviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.callback.ActionCallback
import app.callback.RowClickListener
import app.dashboard2.ChartSource
import app.dashboard2.ChartSource.EmptyChartSource
import app.dashboard2.ChartSource.ValueChartSource
import app.ui.tasks.DispatchRunnable
import com.caltedor.android.R
import com.caltedor.android.model.dashboard.ChartViewData

class CustomFlatTableChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Cell widths in RowAdapter are taken from this value as pixel widths, so it must be set
     * before rows are bound; at the default 0 every cell gets width 0.
     */
    var chartWidth = 0
    /**
     * Only stored by setOnClickListener; no code in this class reads it directly.
     */
    var clickListener: ActionCallback? = null

    init {
        // Attaching the inflated layout to this FrameLayout is what lets the findViewById calls
        // below find the list, icon and message views.
        LayoutInflater.from(context).inflate(R.layout.layout_item_flat_table_chart, this, true)
    }

    fun bindChartData(chartData: ChartViewData) {
        // Posting defers the work to a later turn of the UI thread's message queue, after this
        // call has returned; the runnable receives this view and the data.
        findViewById<HorizontalScrollView>(R.id.horizonlatScrollView).post(
            DispatchRunnable(
                this, chartData
            )
        )
    }

    /**
     * Calling this again would replace the adapter with a new, empty one and register the same
     * touch listener a second time.
     */
    fun setupViews() {
        findViewById<AppCompatTextView>(R.id.messageTv).setTextColor(
            r2.b_2.b(context, R.color.colorAccent)
        )
        findViewById<AppCompatTextView>(R.id.messageTv).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.icChart)
            .setImageResource(R.drawable.table_chart_icon)
        findViewById<RecyclerView>(R.id.listView).adapter = RowAdapter()
        findViewById<RecyclerView>(R.id.listView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.listView).addOnItemTouchListener(touchListener)
    }

    /**
     * Created while the view is constructed, before setupViews registers it; reassigning this
     * property later does not change the listener already added to the list.
     */
    var touchListener: RecyclerView.OnItemTouchListener =
        object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val action = e.action
                when (action) {
                    // On ACTION_DOWN the parent is asked not to intercept the rest of the gesture,
                    // so an enclosing scrolling parent cannot take the touch away from the list.
                    MotionEvent.ACTION_DOWN -> this@CustomFlatTableChartView.parent
                        .requestDisallowInterceptTouchEvent(true)
                }
                // Returning false never claims the event, so the RecyclerView still handles every
                // touch itself.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        }

    /**
     * Overloads View.setOnClickListener with a different parameter type, so it only stores the
     * callback and leaves the view's own click handling untouched.
     */
    fun setOnClickListener(listener: ActionCallback) {
        this.clickListener = listener
    }

    inner class RowAdapter : RecyclerView.Adapter<IndexedViewHolder>() {
        /**
         * Filled from outside this class, and nothing here notifies the adapter, so code that
         * changes the list must notify it.
         */
        val rows = ArrayList<ChartSource>()

        override fun getItemCount(): Int {
            return rows.size
        }

        // 1 = header row, 2 = data row
        override fun getItemViewType(position: Int): Int {
            return if (rows[position] is EmptyChartSource) 1 else 2
        }

        override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
            when (holder) {
                is HeaderRowHolder -> {
                    val rowData = rows[position]
                    val count = rowData.labels.size
                    holder.row.weightSum = count.toFloat()
                    val columnWidth: Number
                    // Column width depends on the label count: with chartWidth 900, one label
                    // gives 900, two give 450 each, and three or more give 400 each (900 / 2.25),
                    // so three columns need 1200 and exceed chartWidth. With zero labels no cells
                    // are added.
                    when (count) {
                        1 -> columnWidth = chartWidth
                        2 -> columnWidth = chartWidth / 2F
                        else -> columnWidth = (chartWidth / 2.25F)
                    }
                    // Holders are recycled, so cells from the previous binding must be removed or
                    // the new cells would pile up after them.
                    holder.row.removeAllViews()
                    for (value in rowData.labels) {
                        // Inflating with a null root drops the cell root's own layout attributes;
                        // only the inner text view's width is set explicitly.
                        val cell = LayoutInflater.from(holder.context)
                            .inflate(R.layout.item_dashboard_table_header_text, null)
                        val header = cell.findViewById<TextView>(R.id.header)
                        header.layoutParams.apply {
                            this.width = columnWidth.toInt()
                        }

                        header.text = value
                        holder.row.addView(cell)
                    }
                }
                is DataRowHolder -> {
                    // Every row that is not an EmptyChartSource gets this view type, so it must be
                    // a ValueChartSource or this cast throws.
                    val rowData = rows[position] as ValueChartSource
                    val count = rowData.labels.size
                    holder.row.weightSum = count.toFloat()
                    val columnWidth: Number
                    when (count) {
                        1 -> columnWidth = chartWidth
                        2 -> columnWidth = chartWidth / 2F
                        else -> columnWidth = (chartWidth / 2.25F)
                    }
                    holder.row.removeAllViews()
                    for (value in rowData.labels) {
                        val cell = LayoutInflater.from(holder.context)
                            .inflate(R.layout.item_dashboard_table_data_text, null)
                        val dataView = cell.findViewById<TextView>(R.id.data)
                        // toInt truncates the float width: a chartWidth of 901 with two columns
                        // gives 450.5, so each cell is 450.
                        dataView.layoutParams.width = columnWidth.toInt()

                        dataView.text = value
                        holder.row.addView(cell)
                    }
                    // Stripes follow adapter position, which also counts header rows: with a
                    // header at position 0, the first data row (position 1) takes the
                    // prussian_blue_10 colour.
                    if (position % 2 == 0) {
                        holder.row.setBackgroundColor(
                            r2.b_2.b(holder.context, R.color.prussian_blue_5)
                        )
                    } else {
                        holder.row.setBackgroundColor(
                            r2.b_2.b(holder.context, R.color.prussian_blue_10)
                        )
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedViewHolder {
            // Type 1 builds a header holder and any other value builds a data holder, matching the
            // two values getItemViewType returns.
            return if (viewType == 1) {
                val layout = LayoutInflater.from(context).inflate(
                    R.layout.layout_item_dashboard_flat_table_chart_header_row,
                    parent, false
                )
                HeaderRowHolder(layout, viewType)
            } else {
                val layout = LayoutInflater.from(context).inflate(
                    R.layout.layout_item_dashboard_flat_table_chart_data_row,
                    parent, false
                )
                DataRowHolder(layout, viewType)
            }
        }

        inner class DataRowHolder(view: View, viewType: Int) :
            IndexedViewHolder(view, viewType) {
            val row: LinearLayout = view.findViewById(R.id.motherLayout)
            init {
                // The listener is attached once, when the holder is created, and stays in place
                // for every row this holder is later bound to.
                row.setOnClickListener(
                    RowClickListener(
                        this@RowAdapter,
                        this,
                        this@CustomFlatTableChartView
                    )
                )
            }
        }

        inner class HeaderRowHolder(view: View, viewType: Int) :
            IndexedViewHolder(view, viewType) {
            /**
             * Header rows get no click listener.
             */
            val row: LinearLayout = view.findViewById(R.id.motherLayout)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
