// Accessors for the views of layout add_form_view_add_sorting, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.add_form_view_add_sorting.view

import android.view.View
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CriteriaView

val View.sortingCriteriaView: CriteriaView get() = findViewById<CriteriaView>(R.id.sortingCriteriaView)
val View.addSortingCriteriaGroup: View get() = findViewById<View>(R.id.addSortingCriteriaGroup)
