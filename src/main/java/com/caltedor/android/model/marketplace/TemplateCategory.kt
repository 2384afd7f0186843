/*
 * Gson model for a template category. Each field is bound to its capitalized JSON key through the
 * aliased SerializedName annotation.
 */
package com.caltedor.android.model.marketplace

import com.google.gson.annotations.SerializedName as JsonName

data class TemplateCategory(
    @JsonName("TemplateCategoryId")
    val templateCategoryId: Int = 0,
    @JsonName("TemplateCategoryName")
    val templateCategoryName: String? = null,
    @JsonName("TemplateSubCategories")
    val templateSubCategories: ArrayList<TemplateSubCategory>? = null
)
