/*
 * Describes one row of a category list, which categoryType marks as a separator, category,
 * subcategory or back link; isSelected is the only mutable field.
 */
package com.caltedor.android.model.marketplace

import java.util.ArrayList

data class CategoryContainer(val id: Int = 0, val name: String? = null,
                             val categoryType: Int = TYPE_CATEGORY,
                             var isSelected: Boolean = false,
                             val hasSubcategories: Boolean = false,
                             val subCategoryList: ArrayList<TemplateSubCategory>?= null) {

    companion object {

        const val TYPE_SEPARATOR = 0
        const val TYPE_CATEGORY = 1
        const val TYPE_SUBCATEGORY = 2
        const val TYPE_BACK_TO_CATEGORY = 3

    }

    /**
     * Joins id and categoryType, so a category and a subcategory with the same id get distinct
     * keys, e.g. id 5 gives "5 , 1" versus "5 , 2".
     */
    fun getUniqueID() : String {
        return "$id , $categoryType"
    }
}
