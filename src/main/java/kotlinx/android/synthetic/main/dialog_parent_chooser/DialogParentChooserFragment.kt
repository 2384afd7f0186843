// Accessors for the views of layout dialog_parent_chooser, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.dialog_parent_chooser

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R

val Fragment.chooseTv: TextView get() = requireView().findViewById<TextView>(R.id.chooseTv)
val Fragment.listMenu: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.listMenu)
