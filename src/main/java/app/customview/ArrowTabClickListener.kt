package app.customview

import android.view.View
import com.caltedor.android.custom.customviews.BaseArrowTabLayout

/**
 * Click on the left (kind 0) or right (kind 1) arrow of a [BaseArrowTabLayout]: scrolls the tab
 * strip by half its width that way, then refreshes the arrows once the scroll has settled.
 */
class ArrowTabClickListener(private val layout: BaseArrowTabLayout, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val step = layout.tabLayout.width / 2
        layout.tabLayout.smoothScrollBy(if (kind == 0) -step else step, 0)
        layout.handlers.postDelayed({ BaseArrowTabLayout.updateArrows(layout) }, 250)
    }
}
