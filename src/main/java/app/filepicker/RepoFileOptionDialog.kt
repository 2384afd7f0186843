/*
 * Presents a bottom sheet with three file actions and reports the tapped one to the host as a
 * FileOptionResult. On attach, the host context is kept as listener when it implements
 * FileOptionListener. Each of the three text views gets an OptionClickListener carrying a numeric
 * code. A tap maps that code to a result, notifies the listener and dismisses the sheet.
 */
package app.filepicker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.DialogShowListener
import app.base.ThemedBaseFragment
import com.caltedor.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class RepoFileOptionDialog(): ThemedBaseFragment(){
    companion object{
        const val DEFAULT_CODE = 0
    }
    var listener: FileOptionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements FileOptionListener; otherwise taps
        // still dismiss but report nothing.
        if(context is FileOptionListener)
            listener = context
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(DialogShowListener(this@RepoFileOptionDialog))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.cloneInContext(ContextThemeWrapper(activity, themeStyle))
            .inflate(R.layout.dialog_repo_file_option_chooser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.seeRelaedFileTextView)
            .setOnClickListener(OptionClickListener(this, 0))
        requireView().findViewById<TextView>(R.id.seeFileTextView)
            .setOnClickListener(OptionClickListener(this, 1))
        requireView().findViewById<TextView>(R.id.cancelTextView)
            .setOnClickListener(OptionClickListener(this, 2))

    }
    inner class OptionClickListener(private val fragment: RepoFileOptionDialog, private val option: Int): View.OnClickListener{
        override fun onClick(v: View?) {
            // Starting from CancelOption means a code outside 0 to 2 is reported as a cancel; for
            // example, code 1 is reassigned to SeeFileOption.
            var optionLetter: FileOptionResult = FileOptionResult.CancelOption
            when(option){
                0 ->{
                    optionLetter = FileOptionResult.SeeRelatedOption
                }
                1 ->{
                    optionLetter = FileOptionResult.SeeFileOption
                }
                2 ->{
                    optionLetter = FileOptionResult.CancelOption
                }
            }

            // The listener is called before dismiss, and a null listener skips the callback while
            // the sheet still closes.
            fragment.listener?.onFileOptionSelected(optionLetter)
            fragment.dismiss()
        }

    }

    /**
     * Each result is a singleton object, so callers can compare with is or ==, and a when over the
     * three cases needs no else branch.
     */
    sealed class FileOptionResult{
        object SeeRelatedOption: FileOptionResult()
        object SeeFileOption: FileOptionResult()
        object CancelOption: FileOptionResult()
    }
}
