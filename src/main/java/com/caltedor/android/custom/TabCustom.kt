/*
 * Builds a tab bar: the outer view inflates a container whose children are TabView items, each
 * filled from a TabData by setupTabView. setSelectedTab flags one TabData as selected and pushes
 * each flag to the child at the same position. Each TabView then restyles itself: full color and
 * medium font when selected, grayscale and regular font otherwise. A selected tab also reports its
 * index through TabListener.onTabSelected. tabsData and the container's children share positions,
 * so both must be kept in the same order.
 */
package com.caltedor.android.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caltedor.android.R
import app.workflow.AppUtils
import app.workflow.ImageUtils

class TabCustom : FrameLayout {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Read by child position in setSelectedTab, so entry i must describe child i of tabContainer,
     * and the list must be at least as long as the container's child count.
     */
    val tabsData = arrayListOf<TabData>()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        inflater.inflate(R.layout.tab_custom, this, true)
        elevation = AppUtils.dpToPx(context, 4f).toFloat()
    }

    fun setSelectedTab(index: Int) {
        // Matching uses the TabData.index field, not list position. For an argument of 2 with
        // entries indexed 0, 1 and 2, only the third entry is flagged.
        tabsData.forEach { it.selected = it.index == index }
        // Inside repeat, the lambda's index shadows the parameter and means the child position.
        // Children that are not TabView are skipped, but their tabsData entry is still consumed by
        // position.
        repeat(findViewById<LinearLayout>(R.id.tabContainer).childCount) { index ->
            (findViewById<LinearLayout>(R.id.tabContainer).getChildAt(index) as? TabView)
                ?.updateSelected(tabsData[index].selected)
        }
    }

    sealed class TabTitle {
        class TextTitle(val text: String?) : TabTitle()

        object MenuTitle : TabTitle()

        object DashboardTitle : TabTitle()
    }

    data class TabData(
        val index: Int,
        val title: TabTitle,
        val iconUrl: TabIcon,
    ) {
        /**
         * Declared in the body rather than the constructor, so it takes no part in equals,
         * hashCode, copy or toString of the data class.
         */
        var selected: Boolean = false
    }

    sealed class TabIcon {
        class UrlIcon(val url: String?) : TabIcon()

        class ResourceIcon(val resId: Int) : TabIcon()
    }

    @SuppressLint("ViewConstructor")
    class TabView(context: Context, val listener: TabListener) : FrameLayout(context) {

        val inflater: LayoutInflater = LayoutInflater.from(context)
        val icon: ImageView
        val title: AppCompatTextView
        var tabData: TabData? = null

        init {
            val tab = inflater.inflate(R.layout.tab_view, this, true)
            icon = tab.findViewById(R.id.icon)
            title = tab.findViewById(R.id.title)
        }

        fun updateSelected(selected: Boolean) {
            if (selected) {
                title.typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
                // A saturation of 1 keeps the icon's own colors, while 0 in the other branch
                // renders it grayscale.
                val matrix = ColorMatrix().apply { setSaturation(1.0f) }
                val filter = ColorMatrixColorFilter(matrix)
                icon.colorFilter = filter
                title.setTextColor(AppUtils.getColorPrimary(context))
                // Runs on every call with true, including the one from setupTabView, so setting up
                // an already selected tab notifies the listener. Without tabData it reports 0.
                listener.onTabSelected(tabData?.index ?: 0)
            } else {
                title.typeface = ResourcesCompat.getFont(context, R.font.roboto)
                val matrix = ColorMatrix().apply { setSaturation(0.0f) }
                val filter = ColorMatrixColorFilter(matrix)
                icon.colorFilter = filter
                title.setTextColor(ContextCompat.getColor(context, R.color.content_subtitle_color))
            }
        }

        fun setupTabView(tabData: TabData) {
            this.tabData = tabData

            // The elvis branch after let runs only when url is null, since Glide's into returns a
            // non-null target. A ResourceIcon is loaded from its resource id instead.
            when (val icon = tabData.iconUrl) {
                is TabIcon.UrlIcon -> {
                    // Without a URL the generated avatar is shown directly
                    icon.url?.let { url ->
                        Glide.with(this@TabView.icon)
                            .load(Uri.parse(url))
                            .apply(
                                a7.f_2()
                                    .f(k6.e_2.a)
                                    .o(
                                        ImageUtils.makeInitialsAvatar(
                                            context, when (tabData.title) {
                                                is TabTitle.TextTitle -> tabData.title.text ?: ""
                                                // The avatar text follows the same rules as the
                                                // label set below: null text becomes empty, and menu
                                                // and dashboard use string resources.
                                                TabTitle.MenuTitle -> context.getString(R.string.menu)
                                                TabTitle.DashboardTitle -> context.getString(R.string.dashboard)
                                            }, AppUtils.getColorPrimary(context),
                                            ContextCompat.getColor(context, R.color.transparent), 2
                                        )
                                    )
                            )
                            .into(this@TabView.icon)
                    } ?: Glide.with(this@TabView.icon)
                        .load(
                            ImageUtils.makeInitialsAvatar(
                                context, when (tabData.title) {
                                    is TabTitle.TextTitle -> tabData.title.text ?: ""
                                    TabTitle.MenuTitle -> context.getString(R.string.menu)
                                    TabTitle.DashboardTitle -> context.getString(R.string.dashboard)
                                }, AppUtils.getColorPrimary(context),
                                ContextCompat.getColor(context, R.color.transparent), 2
                            )
                        )
                        .into(this@TabView.icon)
                }

                is TabIcon.ResourceIcon -> {
                    Glide.with(this@TabView.icon).load(icon.resId).into(this@TabView.icon)
                }
            }

            title.text = when (tabData.title) {
                is TabTitle.TextTitle -> tabData.title.text ?: ""
                TabTitle.MenuTitle -> context.getString(R.string.menu)
                TabTitle.DashboardTitle -> context.getString(R.string.dashboard)
            }

            // Called last so the styling and any listener call use the tabData stored at the top
            // of this method.
            updateSelected(tabData.selected)
        }
    }

    interface TabListener {
        fun onTabSelected(value: Int)
        fun onTabReselected()
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
