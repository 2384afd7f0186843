/*
 * Shows a dialog whose spinner lists heading, font size or font type labels, picked by the
 * FormatOption passed in, and forwards each selected label to the attached
 * FormatSelectionListener. Index 0 of each list is a localized prompt that also becomes the dialog
 * title, and the listener receives it like any other entry when it is selected. Every selection is
 * forwarded, but the dialog dismisses itself only from the second selection callback onward. The
 * listener has to be set before selections happen for them to reach it.
 */
package app.editor

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatTextView
import com.caltedor.android.R
import util.ListUtil

class FormatDropdownDialog(context: Context, option: FormatOption) :
    AlertDialog(context) {
    /**
     * Receives the label at the chosen index. Selections made while it is null are dropped but
     * still counted toward dismissal.
     */
    @JvmField
    var listener: FormatSelectionListener? = null
    /**
     * Counts onItemSelected callbacks so far. Because it is public and mutable, changing it
     * changes when the dialog closes.
     */
    @JvmField
    var selectionCount = 0

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.custom_rich_editor_dropdown_dialog, null)
        val spinner = view.findViewById<Spinner>(R.id.spinner2)
        val title = view.findViewById<AppCompatTextView>(R.id.titleTextView)
        val headings = ListUtil.arrayListOf(
            context.getString(R.string.select_heading),
            "H1",
            "H2",
            "H3",
            "H4",
            "H5",
            "H6"
        )
        val sizes = ListUtil.arrayListOf(context.getString(R.string.select_font_size),
            "8pt", "10pt","12pt" , "14pt" , "18pt" , "24pt" , "36pt")
        val types = ListUtil.arrayListOf(context.getString(R.string.select_font_type) ,
            "Ariel", "Courier New", "Georgia", "Times New Roman")

        // Each list is given to its adapter unchanged, so spinner position i and list index i name
        // the same label, which the selection handler below relies on.
        if (option == FormatOption.HeadingOption) {
            val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                headings
            )
            spinner.adapter = adapter
            title.text = headings[0]
        } else if (option == FormatOption.FontSizeOption) {
            val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                sizes
            )
            spinner.adapter = adapter
            title.text = sizes[0]
        } else if (option == FormatOption.FontTypeOption) {
            val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                types
            )
            spinner.adapter = adapter
            title.text = types[0]
        }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                // For example, picking position 4 under FontSizeOption sends sizes[4], "14pt",
                // which FontSizeFormatter turns into size step 4.
                if (option == FormatOption.HeadingOption) {
                    if (listener != null) listener!!.onFormatSelected(headings[i])
                } else if (option == FormatOption.FontSizeOption) {
                    if (listener != null) listener!!.onFormatSelected(sizes[i])
                } else if (option == FormatOption.FontTypeOption) {
                    if (listener != null) listener!!.onFormatSelected(types[i])
                }
                // The first call comes from the spinner's initial selection.
                selectionCount++
                if (selectionCount > 1) {
                    // It runs on the second and later callbacks, after the first real choice has
                    // already been forwarded to the listener.
                    dismiss()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        // Installs the inflated layout, with its spinner and title, as the dialog's content.
        setView(view)
    }
}
