/*
 * Shows a loading layout over its area and swallows taps on it. Each constructor inflates
 * loading_layout and registers this view as its own click listener; showLoading then makes the
 * view and its progress bar visible and hides loadCompleteLayout, guarded by the loading flag.
 */
package com.caltedor.android.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.caltedor.android.R

class NetworkRefresher : FrameLayout, View.OnClickListener {
    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    /**
     * Set by showLoading; nothing in this class clears it, so later showLoading calls return at
     * once.
     */
    var loading = false

    private fun inflateLayout(){
        var inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.loading_layout, this, true)
        // Being clickable makes the view consume touches, so taps do not reach views behind it.
        setOnClickListener(this)
    }

    fun showLoading(){
        if(this.loading)return //already loading
        this.loading = true;
        this.visibility = View.VISIBLE;
        findViewById<ProgressBar>(R.id.progressbarRefresh).visibility = View.VISIBLE;
        // INVISIBLE keeps the completed layout's space, so the view's size does not change.
        findViewById<LinearLayout>(R.id.loadCompleteLayout).visibility = View.INVISIBLE;
    }

    override fun onClick(view: View) {
        // Clicks are consumed without any action
    }
}
