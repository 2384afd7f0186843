package com.caltedor.android.custom.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Spinner that can report a selection even when the same item is picked again.
 */
class CustomSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSpinner(context, attrs) {

    private var evenIfUnchangedListener: AdapterView.OnItemSelectedListener? = null

    fun setOnItemSelectedEvenIfUnchangedListener(listener: AdapterView.OnItemSelectedListener?) {
        evenIfUnchangedListener = listener
        onItemSelectedListener = listener
    }

    override fun setSelection(position: Int) {
        val unchanged = position == selectedItemPosition
        super.setSelection(position)
        // The spinner itself reports only changes; a repeated pick is passed on here.
        if (unchanged) {
            evenIfUnchangedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        }
    }
}
