// Accessors for the views of layout add_form_view_filter_criteria_item, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.add_form_view_filter_criteria_item.view

import android.view.View
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CriteriaView

val View.criteriaView: CriteriaView get() = findViewById<CriteriaView>(R.id.criteriaView)
