/*
 * Holds one menu entry's card and paints it in one of two styles through updateColors. Selected
 * entries get a card filled with the color ErrorCodeMapper.resolveColor returns for colorCode and
 * defaultColor, a white title and a white rounded badge. Unselected entries get a white card
 * outlined in that color. createBackground builds each rounded GradientDrawable from dp values.
 * The adapter sets item and calls updateColors on bind, and KanbanMenuDragListener calls
 * updateColors again to undo drag highlighting.
 */
package app.kanban.menu

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import app.base.IndexedViewHolder
import app.ui.click.DoneClickListener

import com.caltedor.android.R

import mapper.ErrorCodeMapper

import app.util.ActivityWindowHelper

import app.util.ResourceUtils

class KanbanMenuViewHolder(view: View) : IndexedViewHolder(view, DEFAULT_VALUE) {
    /**
     * Set by the adapter on each bind; reading it before the first bind throws.
     */
    lateinit var item: KanbanMenu
    val cardView = view.findViewById<CardView>(R.id.kanbanMenuContainer)

    init {
        cardView.setOnClickListener(DoneClickListener(this))
    }

    fun updateColors(defaultColor: Int, isSelected: Boolean, colorCode: String?) {
        var backgroundColor =
            ResourceUtils.getColor(getContext().resources, R.color.white, null)
        val colorText = defaultColor
        val color = defaultColor
        val strokeWidth = 1
        val borderCornerRadius = 8
        val borderCornerRadius2 = 16

        val bgDefaultDrawable: Drawable?
        val bgSelectedDrawable: Drawable?
        val textColor: Int
        val badgeTextColor: Int

        if (isSelected) {
            bgDefaultDrawable = null

            // strokeColor is null, so the 8 passed in the stroke-width slot is ignored and only
            // the white fill and the 16 dp radius apply.
            bgSelectedDrawable = createBackground(
                null,
                backgroundColor,
                borderCornerRadius,
                borderCornerRadius2
            )
            // textColor takes white before backgroundColor is overwritten on the next lines, so
            // the title reads white on the colored card.
            textColor = backgroundColor
            badgeTextColor = ErrorCodeMapper.resolveColor(colorCode, getContext(), color)
            backgroundColor = ErrorCodeMapper.resolveColor(colorCode, getContext(), color)

        } else {

            // Unselected container: a 1 dp outline in the resolved color over a white fill with 8
            // dp corners; the badge below gets the same outline unfilled with 16 dp corners.
            bgDefaultDrawable = createBackground(
                ErrorCodeMapper.resolveColor(
                    colorCode, getContext(), color
                ),
                backgroundColor,
                strokeWidth,
                borderCornerRadius
            )

            bgSelectedDrawable = createBackground(
                ErrorCodeMapper.resolveColor(
                    colorCode, getContext(), color
                ), null, strokeWidth, borderCornerRadius2
            )
            textColor = ErrorCodeMapper.resolveColor(colorCode, getContext(), colorText)
            badgeTextColor = ErrorCodeMapper.resolveColor(colorCode, getContext(), color)
        }
        itemView.findViewById<ConstraintLayout>(R.id.dataContainer).background = bgDefaultDrawable
        cardView.setCardBackgroundColor(backgroundColor)
        itemView.findViewById<TextView>(R.id.tittle).setTextColor(textColor)
        itemView.findViewById<TextView>(R.id.countTextView).setTextColor(badgeTextColor)
        itemView.findViewById<TextView>(R.id.countTextView).background = bgSelectedDrawable

    }

    fun createBackground(
        strokeColor: Int?, fillColor: Int?, strokeWidthDp: Int?, radiusDp: Int?
    ): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // A null radius falls back to 8 dp.
            val radii = ActivityWindowHelper.dpToPx(getContext(), radiusDp ?: 8)
            // GradientDrawable takes an x and a y radius for each of the four corners, so eight
            // equal values round every corner alike.
            cornerRadii = FloatArray(8) { radii }
            fillColor?.let { setColor(it) }
            strokeColor?.let {
                    // A non-null strokeColor needs a non-null strokeWidthDp, or the !! throws; the
                    // converted width is truncated by toInt().
                    val strokeWidth = ActivityWindowHelper.dpToPx(getContext(), strokeWidthDp!!)
                    setStroke(strokeWidth.toInt(), it)
            }

        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
