// Accessors for the views of layout group_fragment, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.group_fragment

import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.caltedor.android.R

val Fragment.container: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.container)
val Fragment.scrollable: ScrollView get() = requireView().findViewById<ScrollView>(R.id.scrollable)
