/*
 * Collects marketplace field names as shared constants; keys are matched as exact strings, so
 * spelling and case must stay unchanged.
 */
package com.caltedor.android.model.marketplace

object MarketPlaceSerializedFields {

    const val TEMPLATE_SUB_CATEGORIES = "TemplateSubCategories"
    const val TEMPLATE_VERSION_DETAILS = "TemplateVersionDetails"
    const val REVIEW_RATING_SUMMERY = "ReviewRatingSummery"
    const val TEMPLATE_CATEGORY_NAME = "TemplateCategoryName"
    const val TEMPLATE_CATEGORY_ID = "TemplateCategoryId"
    const val SUB_CATEGORY_NAME = "SubcategoryName"
    const val SUB_CATEGORY_ID = "SubcategoryId"
}
