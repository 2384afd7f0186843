package com.caltedor.android.view.common.custom.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear layout manager for lists whose data can change between a change notification and the
 * next layout pass: an inconsistency found while laying out is dropped instead of crashing the
 * list, and the next layout draws the current data.
 */
class WrapContentLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // the adapter changed under the layout pass; the next pass lays out the new data
        }
    }
}
