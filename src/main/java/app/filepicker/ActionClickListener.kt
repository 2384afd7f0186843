package app.filepicker

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.caltedor.android.R

/**
 * Buttons of the cloud file picker: kind 0 (cancel) clears the search text, which searches again
 * with no term; any other kind (back) leaves the screen.
 */
class ActionClickListener(private val fragment: CloudFilePickerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            fragment.requireView().findViewById<AppCompatEditText>(R.id.edtSearch).text = null
        } else {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
