package app.marketplace2

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.caltedor.android.R

/**
 * Buttons of [NameSubmitDialogFragment]: action 0 hands the entered name to the hosting
 * [NameSubmitCallback] and closes the sheet, action 1 clears the name field.
 */
class NameSubmitClickListener(private val fragment: NameSubmitDialogFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val nameField = fragment.requireView().findViewById<AppCompatEditText>(R.id.nameEditText)
        if (action == 0) {
            (fragment.activity as? NameSubmitCallback)?.onNameSubmitted(nameField.text?.toString().orEmpty())
            fragment.dismiss()
        } else {
            nameField.setText("")
        }
    }
}
