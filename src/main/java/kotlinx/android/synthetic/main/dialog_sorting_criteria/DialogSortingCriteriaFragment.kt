// Accessors for the views of layout dialog_sorting_criteria, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.dialog_sorting_criteria

import android.widget.Button
import androidx.fragment.app.Fragment
import com.caltedor.android.R

val Fragment.cancelButton: Button get() = requireView().findViewById<Button>(R.id.cancelButton)
val Fragment.doneButton: Button get() = requireView().findViewById<Button>(R.id.doneButton)
