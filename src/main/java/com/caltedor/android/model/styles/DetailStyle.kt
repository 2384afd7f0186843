/*
 * Describes a detail screen's look as a tab style number plus a nested body style, read by Gson
 * from "TabStyle" and "BodyStyle"; constructing it without a body takes a new DetailBodyStyle from
 * that class's DEFAULT getter.
 */
package com.caltedor.android.model.styles

import com.google.gson.annotations.SerializedName

data class DetailStyle(
    @SerializedName("TabStyle") var tabStyle: Int = 3,
    @SerializedName("BodyStyle") var bodyStyle: DetailBodyStyle = DetailBodyStyle.DEFAULT
) : Style() {

    companion object {
        val DetailsStyle1 = DetailStyle(tabStyle = 1, DetailBodyStyle(sectionStyle = 1))
        val DetailsStyle2 = DetailStyle(tabStyle = 2, DetailBodyStyle(sectionStyle = 2))
        val DetailsStyle3 = DetailStyle(tabStyle = 3, DetailBodyStyle(sectionStyle = 3))
        val DetailsStyle4 = DetailStyle(tabStyle = 0, DetailBodyStyle(sectionStyle = 3, hasChild = true))
        val DetailsStyle5 = DetailStyle(tabStyle = 0, DetailBodyStyle(sectionStyle = 3, hasChild = true, isExpanded = true))
        /**
         * The same instance as DetailsStyle3, not a copy.
         */
        val DEFAULT = DetailsStyle3
    }
}
