// Accessors for the views of layout layout_add_edit_form_view, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.layout_add_edit_form_view

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.custom.customviews.BackNextButtonGroup

val Fragment.backNextButtonGroup: BackNextButtonGroup get() = requireView().findViewById<BackNextButtonGroup>(R.id.backNextButtonGroup)
val Fragment.list: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.list)
val Fragment.statusView: CompositeAnimationView get() = requireView().findViewById<CompositeAnimationView>(R.id.statusView)
