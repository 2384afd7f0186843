// Accessors for the views of layout fragment_template_list, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.fragment_template_list

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R

/**
 * Exposes the fragment_template_list views on any Fragment whose root holds them. Each read goes
 * through requireView() and then findViewById, so these accessors may be used only between
 * onCreateView and onDestroyView.
 */
val Fragment.btnCancel: View get() = requireView().findViewById<View>(R.id.btnCancel)
val Fragment.btnReload: View get() = requireView().findViewById<View>(R.id.btnReload)
val Fragment.errorMessageTv: TextView get() = requireView().findViewById<TextView>(R.id.errorMessageTv)
val Fragment.navFilter: View get() = requireView().findViewById<View>(R.id.navFilter)
val Fragment.noAppTemplateLayout: View get() = requireView().findViewById<View>(R.id.noAppTemplateLayout)
val Fragment.searchBox: View get() = requireView().findViewById<View>(R.id.searchBox)
/**
 * Of the two search views only searchEdt is typed EditText; searchBox comes back as a plain View,
 * so reading the entered text needs searchEdt.
 */
val Fragment.searchEdt: EditText get() = requireView().findViewById<EditText>(R.id.searchEdt)
val Fragment.templateList: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.templateList)
