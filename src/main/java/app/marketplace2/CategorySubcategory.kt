/*
 * Pairs a category with one of its subcategories; equality and hashing cover both values.
 */
package app.marketplace2

import com.caltedor.android.model.marketplace.CategoryContainer
import com.caltedor.android.model.marketplace.TemplateSubCategory

data class CategorySubcategory(val category: CategoryContainer, val subCategory: TemplateSubCategory)
