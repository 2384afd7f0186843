package com.caltedor.android.view.common.custom.views

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid layout manager for lists whose data can change between a change notification and the next
 * layout pass: an inconsistency found while laying out is dropped instead of crashing the list,
 * and the next layout draws the current data.
 */
class WrapContentGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // the adapter changed under the layout pass; the next pass lays out the new data
        }
    }
}
