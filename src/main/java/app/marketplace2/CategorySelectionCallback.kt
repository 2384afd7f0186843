/*
 * Host contract that supplies the category list, possibly null, and receives either a chosen
 * category or a category and subcategory pair.
 */
package app.marketplace2

import com.caltedor.android.model.marketplace.CategoryContainer

interface CategorySelectionCallback {

    fun getCategories(): ArrayList<CategoryContainer>?

    fun selectCategory(category: CategoryContainer)

    fun selectCategorySubcategory(categorySubcategory: CategorySubcategory)
}
