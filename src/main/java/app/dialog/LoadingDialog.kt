/*
 * Shows a progress layout inside an AlertDialog, sending message text to that layout's own
 * TextView instead of the built-in message area.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.caltedor.android.R

class LoadingDialog(context: Context) : AlertDialog(context) {

    private val mMessageView: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.progress_dialog_view, null)
        mMessageView = view.findViewById(R.id.message)
        setView(view)
    }

    override fun setMessage(message: CharSequence?) {
        // A null message is shown as the text "null".
        mMessageView.text = message.toString()
    }
}
