/*
 * A two-column ViewGroup that places children in pairs by child index. onMeasure sets childWidth
 * to half the width minus two margins and adds up row heights. onLayout places each visible child
 * at that width and starts a new row after every odd index, taking each row's top from
 * LayoutRowHelper.nextRowTop and that row's tallest child. onLayout reads childWidth, so it relies
 * on onMeasure having run first. In the layout editor every child counts as 260dp tall.
 */
package com.caltedor.android.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import kotlin.math.max
import layout.LayoutRowHelper
import app.workflow.AppUtils

class GridFlowLayout : ViewGroup {
    /**
     * Gap in pixels, 2dp converted at construction, used for the left inset and column gap and
     * passed to nextRowTop for row spacing.
     */
    var childMargin: Int

    constructor(context: Context) : super(context) {
        childMargin = AppUtils.dpToPx(context, 2f)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        childMargin = AppUtils.dpToPx(context, 2f)

    }

    protected override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var childLeft = this.paddingLeft + childMargin
        var childTop = paddingTop
        val childCount = childCount
        if (childCount > 0) {
            var maxChildHeight = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility != VISIBLE) continue
                val childRight = childLeft + childWidth
                val childHeight =  if (isInEditMode) AppUtils.dpToPx(context, 260f) else child.measuredHeight
                child.layout(childLeft, childTop, childRight, childTop + childHeight)
                maxChildHeight = max(maxChildHeight, childHeight)
                // Pairing uses the raw child index, so a skipped invisible child still counts
                // toward the odd/even position of the children after it.
                if (i % 2 != 0) {
                    // When childCount is odd, the last child sits alone on the final row and is
                    // centred. For example, with 5 children, at i = 3 the next child is centred:
                    // with a width of 400 and childWidth 180, its left edge is paddingLeft + 200 -
                    // 90 = paddingLeft + 110.
                    childLeft =
                        if (i == childCount - 2){ paddingLeft + ((right - left) / 2f - childWidth / 2f).toInt()}
                        else paddingLeft + childMargin
                    childTop = LayoutRowHelper.nextRowTop(childMargin, 2, maxChildHeight, childTop)
                    maxChildHeight = 0
                } else {
                    childLeft = childRight + childMargin + childLeft
                }
            }
        }
    }

    var childWidth = 0

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // For example, widthSize 400 with childMargin 4 gives 200 - 8 = 192 pixels per column.
        childWidth = (widthSize / 2f - childMargin * 2f).toInt()
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                // First pass at full width with unbounded height. The second loop measures every
                // non-GONE child again, and that result is what onLayout reads.
                getChildAt(i).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            }
        }
        val expandHeightSpec = MeasureSpec.makeMeasureSpec(
            AppUtils.dpToPx(context, 260f),
            MeasureSpec.AT_MOST
        )
        // width is the view's current laid-out width, not widthSize, and it is 0 before the first
        // layout.
        val childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
        val childCount2 = childCount
        var childTop = paddingTop
        var maxChildHeight = 0
        if (childCount2 > 0) {
            for (i in 0 until childCount2) {
                val child = getChildAt(i)
                if (child.visibility == GONE) continue
                child.measure(childWidthSpec, expandHeightSpec)
                val childHeight =
                    if (isInEditMode) AppUtils.dpToPx(context, 260f) else child.measuredHeight
                maxChildHeight = max(maxChildHeight, childHeight)
                if (i % 2 != 0) {
                    childTop = LayoutRowHelper.nextRowTop(childMargin, 2, maxChildHeight, childTop)
                    maxChildHeight = 0
                }
            }
        }
        var height = heightSize
        // UNSPECIFIED adds the height of a final unpaired row. AT_MOST shrinks to childTop, the
        // top of the row after the last full pair, when that is below the limit. EXACTLY keeps
        // heightSize.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = childTop + maxChildHeight
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST && childTop < heightSize) {
            height = childTop
        }
        setMeasuredDimension(widthSize, height)
    }
}
