/*
 * A vertical list with row dividers that shows PagingItem rows through a ChildRecordAdapter and
 * passes row clicks outward. The view hands itself to the adapter as its click listener, and each
 * click goes on unchanged to the listener given to setUIListener. If no listener is set, clicks
 * are dropped.
 */
package com.caltedor.android.view.details.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickListener
import androidx.recyclerview.widget.DividerItemDecoration
import app.detail.list.ChildRecordAdapter
import com.caltedor.android.custom.paging.PagingItem

class DetailsChildSectionView : RecyclerView , ItemClickListener {

    private var uiListener: ItemClickListener? = null
    /**
     * Property initializers run before the constructor body, so the adapter already exists when
     * the constructor attaches it below.
     */
    private val adapter:ChildRecordAdapter= ChildRecordAdapter(this)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val decorator = DividerItemDecoration(context, RecyclerView.VERTICAL)
        addItemDecoration(decorator)
        setLayoutManager(layoutManager)
        setAdapter(adapter)
    }

    fun setData(data:ArrayList<PagingItem>) {
        // The list goes to the adapter's differ rather than to a direct adapter refresh.
        adapter.differ.submitList(data)
    }

    fun setUIListener(listener: ItemClickListener?) {
        // Replaces any earlier listener; passing null stops all forwarding.
        uiListener = listener
    }

    override fun onItemClick(
        view: View,
        groupId: Int,
        groupPosition: Int,
        childPosition: Int,
        data: Any?,
        type: Int
    ) {
        // All six arguments are passed on in their original order.
        uiListener?.onItemClick(view, groupId, groupPosition, childPosition, data, type)
    }
}
