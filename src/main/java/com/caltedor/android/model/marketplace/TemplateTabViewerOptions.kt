/*
 * Defines the two template tabs as singleton objects. Each one carries its pager position, title
 * string and selected and unselected icon resources.
 */
package com.caltedor.android.model.marketplace

import com.caltedor.android.R

sealed class TemplateTabViewerOptions(
    val position: Int,
    val tabTitle: Int,
    val iconRes: Int,
    val iconResUnselected: Int){
    object CategoryTemplateTab: TemplateTabViewerOptions(0, R.string.app_templates, R.drawable.ic_app_groups, R.drawable.ic_app_groups_unselected)
    object MyTemplateTab: TemplateTabViewerOptions(1, R.string.my_templates, R.drawable.ic_my_apps, R.drawable.ic_my_apps_unselected)

    companion object {
        /**
         * Any position other than 0 or 1 falls back to CategoryTemplateTab. For example, position
         * 5 returns CategoryTemplateTab.
         */
        fun getTabOptionByPosition(position: Int): TemplateTabViewerOptions
        = when(position){
            CategoryTemplateTab.position -> CategoryTemplateTab
            MyTemplateTab.position -> MyTemplateTab
            else -> CategoryTemplateTab
        }
    }
}
