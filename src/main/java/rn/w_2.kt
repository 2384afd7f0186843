package rn

import android.widget.EditText
import androidx.fragment.app.DialogFragment

/**
 * The text dialog CallbackDispatcher can be made for (kind 23); a colour picked for it
 * (ClickDispatcher, kind 27) is kept in color and shown on textInput.
 */
class w_2 : DialogFragment() {
    @JvmField var color = 0
    @JvmField var textInput: EditText? = null
}
