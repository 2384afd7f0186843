package com.caltedor.android.custom.customviews.columnchooserview

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickListener
import app.ui.click.DoneClickListener
import sydalio.SydaLioAdapter
import sydalio.ColumnData
import sydalio.ColumnItemListener
import sydalio.ColumnItemTouchCallback
import com.caltedor.android.R
import com.google.android.flexbox.FlexboxLayoutManager
import app.util.ListUtils

class CustomSydaLioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ItemClickListener {

    var selectedFields: ArrayList<ColumnData> = arrayListOf()
    var listener: ColumnItemListener? = null

    /**
     * The getter returns a copy of the adapter's items, so callers can't change the list the
     * adapter shows.
     */
    var data: ArrayList<ColumnData>
        get() = ListUtils.copy(adapter.items)
        set(selectedField) {
            selectedFields = selectedField
            adapter.submitItems(selectedField)
        }

    lateinit var adapter: SydaLioAdapter
    private lateinit var layoutManager: FlexboxLayoutManager
    private lateinit var columnRecyclerView: RecyclerView
    private lateinit var noFieldsText: TextView

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.custom_column_chooser_view, this, true)

        // The attribute array must be recycled once read, which happens right after the button
        // visibility is set.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SydaLioView)
        // first styleable attribute decides whether the add-fields button is shown
        if (attributes.getBoolean(0, true)) {
            findViewById<TextView>(R.id.addFieldsButton).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.addFieldsButton).visibility = View.GONE
        }
        attributes.recycle()

        noFieldsText = findViewById(R.id.noColumnFieldsTextView)
        columnRecyclerView = findViewById(R.id.recyclerViewColumn)
        layoutManager = FlexboxLayoutManager(context)
        // Both layout settings are called with 0 before the layout manager is attached to the
        // recycler view.
        layoutManager.s1(0)
        layoutManager.u1(0)

        columnRecyclerView.layoutManager = layoutManager
        adapter = SydaLioAdapter(this)
        columnRecyclerView.adapter = adapter
        findViewById<LinearLayout>(R.id.linearContainer).layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)
        // Dragging is handled by the touch callback, which reports back to this view.
        val callback = ColumnItemTouchCallback(this)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(columnRecyclerView)
        findViewById<TextView>(R.id.addFieldsButton).setOnClickListener(DoneClickListener(this))
    }

    fun setOnClickListener(clickListener: ColumnItemListener) {
        listener = clickListener
    }

    override fun onItemClick(view: View, adapterPosition: Int, viewId: Int, place: Int, item: Any?, recyclerViewId: Int) {
        // The item must be a ColumnData; any other type throws ClassCastException here.
        val data = item as ColumnData
        // The current list is copied before removal, so the adapter gets a new list to compare
        // against the old one.
        val items = ArrayList(adapter.currentList)
        items.remove(data)
        selectedFields = items
        adapter.submitItems(items)
        // This.data reads the adapter's items again, so the empty-state text follows the list
        // after the removal.
        if (this.data.isEmpty()) {
            noFieldsText.visibility = View.VISIBLE
        } else {
            noFieldsText.visibility = View.GONE
        }
        // The listener is told about the removed column after the list and empty-state text are
        // updated.
        listener?.onColumnItemSelected(data)
    }

    companion object {
        const val defaultValue = 0
    }
}
