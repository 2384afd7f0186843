/*
 * Gson model for a template subcategory. isSelected has no annotation and is the only mutable
 * field.
 */
package com.caltedor.android.model.marketplace

import com.google.gson.annotations.SerializedName as JsonName

data class TemplateSubCategory(
    @JsonName("SubcategoryId")
    val subcategoryId: Int,
    @JsonName("SubcategoryName")
    val subcategoryName: String,
    var isSelected: Boolean = false
)
