/*
 * A compound view for one record section: a header with label, count, icon, add and expand
 * buttons, plus a content panel, a see-all link and a progress area. The constructor inflates
 * formview_records_layout into itself, caches the children for callers such as
 * DetailsOverviewLayout.bind, and then styles the label. onSizeChanged keeps the label's maximum
 * width tied to the view's width.
 */
package com.caltedor.android.view.common.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.view.details.customview.DetailsChildSectionView

class RecordListView : FrameLayout {
    val label: TextView
    val countTextView: TextView
    val addButton: ImageView
    val headerContainer: View
    val contentPanel: DetailsChildSectionView
    val seeAllButton: TextView
    val expandButton: ImageView
    val headerIcon: ImageView
    val progressLayout: View

    companion object {
        @JvmField
        val defaultMode: Int = 0
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.formview_records_layout, this, true)
        label = view.findViewById(R.id.tvLabel)
        countTextView = view.findViewById(R.id.tvCountTextView)
        addButton = view.findViewById(R.id.addButton)
        headerContainer = view.findViewById(R.id.headerContainer)
        contentPanel = view.findViewById(R.id.contentPanel)
        seeAllButton = view.findViewById(R.id.seeAllButton)
        expandButton = view.findViewById(R.id.expandButton)
        headerIcon = view.findViewById(R.id.headerIcon)
        progressLayout = view.findViewById(R.id.progressLayout)
        ThemeCollection.applyGroupBoxLabelStyleFromViewDetails(label.context, label)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The label must sit in a ConstraintLayout, or this cast throws. Example: w of 1000 gives
        // a 620px limit, and w of 333 gives 206 after integer division.
        val layoutParams = label.layoutParams as ConstraintLayout.LayoutParams
        // Label constraint follows 62% of the new view width
        layoutParams.matchConstraintMaxWidth = w * 62 / 100
        // Assigning the params back makes the label pick up the new limit on the next layout pass.
        label.layoutParams = layoutParams
    }
}
