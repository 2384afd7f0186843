/*
 * Builds an alert dialog around an inflated color picker layout. The picker starts at the given
 * color, the OK text view gets a DoneClickListener bound to this dialog, and picked colors are
 * passed on to listener through its onSizeSelected method.
 */
package app.drawing.pen

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.ui.click.DoneClickListener
import com.caltedor.android.R
import com.madrapps.pikolo.ColorPicker

class CustomColorDialog(context: Context, color: Int) : AlertDialog(context) {

    /**
     * The callback reads this when it fires rather than at construction, so a listener assigned
     * after the dialog is built still receives colors; while it is null, picks are dropped.
     */
    @JvmField var listener: SizeSelectListener? = null

    companion object {
        const val DEFAULT_COLOR = 0
    }

    init {
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.custom_color_dialog,
            null
        )
        val colorPicker = contentView.findViewById<ColorPicker>(R.id.colorPicker)
        val okView = contentView.findViewById<TextView>(R.id.tvOk)
        colorPicker.setColor(color)

        okView.setOnClickListener(DoneClickListener(this))

        colorPicker.setColorSelectionListener(object : bm.a_2 {
            override fun a(color: Int) {
            }

            override fun b(color: Int) {
            }

            // Only this callback forwards the color, because a and b leave it unused.
            override fun c(color: Int) {
                listener?.onSizeSelected(color)
            }
        })
        setView(contentView)
    }
}
