/*
 * Base for horizontally scrolling tab bars with a left and a right arrow button. A subclass
 * supplies the layout through inflateLayout, which the first init block calls. The second init
 * then looks up the arrows and the TabLayout, wires arrow clicks and listens for tab selection.
 * Attaching to a window, or selecting a tab, posts a delayed refresh on a main-thread handler; the
 * refresh dims an arrow once its end of the strip is fully in view. Callers set tab custom views,
 * titles and count badges through setCustomView and updateCountBadges, and each selection change
 * recolours the affected tabs.
 */
package com.caltedor.android.custom.customviews

import app.adapters.TitledFragmentAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewpager.widget.ViewPager
import com.caltedor.android.R
import com.google.android.material.tabs.TabLayout
import app.customview.ArrowTabClickListener
import app.util.ActivityWindowHelper
import app.workflow.AppUtils
import app.workflow.Logger

abstract class BaseArrowTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order. So the layout is
     * inflated before the handler is created and before the second init block reads the inflated
     * views.
     */
    init {
        inflateLayout()

    }

    lateinit var leftButton: ImageView

    lateinit var rightButton: ImageView

    lateinit var tabLayout: TabLayout

    abstract fun inflateLayout()

    /**
     * An arrow that cannot scroll further gets the translucent white_80 tint, and setEnableColor
     * restores full white. Both replace the whole tint list, so every state shares one colour.
     */
    private fun setDisableColor(view: ImageView) {
        ImageViewCompat.setImageTintList(
            view,
            ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.white_80))
        )
    }

    private fun setEnableColor(view: ImageView) {
        ImageViewCompat.setImageTintList(
            view, ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.white))
        )
    }

    /**
     * Bound to the main looper, so posted arrow refreshes touch views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Exposes the same main-thread handler outside the class.
     */
    val handlers get() = handler

    /**
     * Kept as one lambda instance, so every post schedules the same Runnable.
     */
    private val arrowUpdater = {
        updateArrows(this)
    }

    /**
     * Checks 250 ms later instead of at once. Each call adds its own post, so several quick
     * selections each run a refresh.
     */
    private fun scheduleArrowUpdate() {
        handler.postDelayed(arrowUpdater, 250)
    }

    companion object {
        const val INITIAL_INDEX = 0

        // Greys out an arrow once the first or the last tab is fully in view
        fun updateArrows(tab: BaseArrowTabLayout) {
            // TabLayout is a HorizontalScrollView, so its drawing rect spans the scrolled window:
            // left equals scrollX, and right equals scrollX plus the width. At scrollX 0 the first
            // tab is fully shown and the left arrow is dimmed.
            val visibleRect = Rect()
            tab.tabLayout.getDrawingRect(visibleRect)
            val leftX = visibleRect.left
            val firstItemLeft = leftX == 0
            val imageView1 = tab.leftButton
            if (!firstItemLeft) {
                tab.setEnableColor(imageView1)
            } else {
                tab.setDisableColor(imageView1)
            }
            Logger.debug("tab", "first item visible $firstItemLeft")
            // Child 0 of the TabLayout is the strip holding one view per tab, so tabCount minus
            // one indexes the last tab view.
            val tabChildCount =
                tab.tabLayout.getChildAt(INITIAL_INDEX) as ViewGroup
            val lastTabIndex: Int = tab.tabLayout.tabCount
            val lastTab =
                tabChildCount.getChildAt(lastTabIndex - 1)
            val visibleRect2 = Rect()
            tab.tabLayout.getDrawingRect(visibleRect2)
            // Example: width 400 scrolled by 100 gives right 500. A last tab ending at 520 keeps
            // the right arrow enabled, while one ending at 480 dims it. With no tabs,
            // getChildAt(-1) yields null, the bound falls back to 0 and the arrow is dimmed.
            val lastItemRight: Boolean = visibleRect2.right >= (lastTab?.right ?: 0)
            Logger.debug("tab", "last item visible $lastItemRight")
            val imageView2 = tab.rightButton
            if (!lastItemRight) {
                tab.setEnableColor(imageView2)
            } else {
                tab.setDisableColor(imageView2)
            }
        }
    }

    /**
     * Styling depends on the subclass: the pill variant recolours only the text, while the arrow
     * variant also swaps the count bubble background. A null tab, or one without a custom view,
     * makes every call here a no-op through the safe calls.
     */
    fun updateTabTextColors(tab: TabLayout.Tab?, selected: Boolean) {
        val labelTextView = tab?.customView?.findViewById<TextView>(R.id.labelTextView)
        val countTv = tab?.customView?.findViewById<TextView>(R.id.countTv)
        if (selected) {
            // Selected pill: label in the primary colour from AppUtils, count in the selected text
            // colour.
            if (this is ArrowPillTabLayout) {
                labelTextView?.setTextColor(
                    AppUtils.getColorPrimary(
                        context
                    )
                )
                countTv?.setTextColor(
                    ActivityWindowHelper.getSelectedTextColor(
                        this@BaseArrowTabLayout.context,
                    )
                )
            } else {
                // Selected arrow tab: white label, with the selected bubble behind the count.
                labelTextView?.setTextColor(
                    ResourcesCompat.getColor(
                        this@BaseArrowTabLayout.context.resources, R.color.white, null
                    )
                )
                val colorStateBg =
                    R.drawable.tab_count_buble_bg_selected

                countTv?.setBackgroundResource(colorStateBg)
                countTv?.setTextColor(
                    ActivityWindowHelper.getSelectedTextColor(
                        this@BaseArrowTabLayout.context,
                    )
                )
            }
        } else {
            // Unselected pill: white label, count at white_60.
            if (this is ArrowPillTabLayout) {
                labelTextView?.setTextColor(
                    ResourcesCompat.getColor(
                        this@BaseArrowTabLayout.context.resources, R.color.white, null
                    )
                )
                countTv?.setTextColor(
                    ResourcesCompat.getColor(
                        this@BaseArrowTabLayout.context.resources, R.color.white_60, null
                    )
                )
            } else {
                // Unselected arrow tab: both texts at white_60 over the unselected bubble.
                labelTextView?.setTextColor(
                    ResourcesCompat.getColor(
                        this@BaseArrowTabLayout.context.resources, R.color.white_60, null
                    )
                )
                val criteriaTextColor =
                    R.drawable.tab_count_buble_bg_un_selected
                countTv?.setBackgroundResource(criteriaTextColor)
                countTv?.setTextColor(
                    ResourcesCompat.getColor(
                        this@BaseArrowTabLayout.context.resources, R.color.white_60, null
                    )
                )
            }
        }
    }

    /**
     * countList is read by tab index, so it needs at least tabCount entries or an
     * IndexOutOfBoundsException is thrown; extra entries are ignored. A count of 0 or less sets
     * the badge GONE, so it takes no space. Tabs without a countTv are skipped through the safe
     * calls.
     */
    fun updateCountBadges(countList: List<Int>) {
        val tabCount = tabLayout.tabCount
        for (count: Int in 0 until tabCount) {
            val countText =
                tabLayout.getTabAt(count)?.customView?.findViewById<TextView>(
                    R.id.countTv
                )
            if (countList[count] > 0) {
                countText?.setVisibility(View.VISIBLE)
                countText?.text = countList[count].toString()
            } else {
                countText?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Posts the first arrow refresh once the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleArrowUpdate()
    }

    /**
     * Only walks existing tabs, so it must run after the TabLayout has them, for example after
     * setupWithViewPager. titles is read by tab position and needs an entry for each tab. Tab 0 is
     * styled as selected whatever page the pager shows.
     */
    fun setCustomView(pagerAdapter: TitledFragmentAdapter) {
        val tabCount = tabLayout.tabCount
        for (count: Int in 0 until tabCount) {
            val tab = tabLayout.getTabAt(count)

            val customView = if (this is ArrowTabLayout) {
                R.layout.item_arrow_tab_layout
            } else R.layout.item_arrow_pill_tab_layout
            tab?.setCustomView(customView)
            // Clears the tab view's padding, leaving the custom layout to define all spacing.
            tab?.view?.setPadding(0, 0, 0, 0)
            val labelTextView =
                tab?.customView?.findViewById<TextView>(
                    R.id.labelTextView
                )
            labelTextView?.text = pagerAdapter.titles[count]
            updateTabTextColors(tab, count == 0)
        }
    }

    fun setSelectedTabIndicatorColor(
        selectedColor: Int
    ) {
        tabLayout.setSelectedTabIndicatorColor(selectedColor)
    }

    fun setupWithViewPager(
        pager: ViewPager
    ) {
        tabLayout.setupWithViewPager(pager)
    }

    /**
     * Runs after inflateLayout, so these ids must exist in every subclass layout.
     */
    init {
        leftButton =
            findViewById<ImageView>(R.id.leftButton)
        rightButton =
            findViewById<ImageView>(R.id.rightButton)
        tabLayout =
            findViewById<TabLayout>(R.id.tabLayout)
        // 0 scrolls towards the left arrow, 1 towards the right arrow
        leftButton.setOnClickListener(
            ArrowTabClickListener(
            this, 0
        )
        )
        rightButton.setOnClickListener(
            ArrowTabClickListener(
            this, 1
        )
        )

        // Reselection needs no work. Selection schedules an arrow refresh and recolours the new
        // tab, and the previous tab is recoloured through onTabUnselected.
        val tabLayoutChangeListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                scheduleArrowUpdate()
                updateTabTextColors(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabTextColors(tab, false)
            }
        }

        tabLayout.addOnTabSelectedListener(tabLayoutChangeListener)


    }
}
