// Stand-in for pikolo's ColorPicker (not to be had here): a view holding one colour, shown as its
// fill. A tap hands the colour to the listener as a finished selection.
package com.madrapps.pikolo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import bm.a_2

class ColorPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var color = 0
    private var listener: a_2? = null

    init {
        setOnClickListener {
            listener?.b(color)
            listener?.c(color)
        }
    }

    fun setColor(color: Int) {
        this.color = color
        setBackgroundColor(color)
    }

    fun setColorSelectionListener(listener: a_2?) {
        this.listener = listener
    }
}
