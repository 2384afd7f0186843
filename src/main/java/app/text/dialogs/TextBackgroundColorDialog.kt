/*
 * Shows a bottom sheet grid of preset colors from the text_bg_color array and paints the text
 * sticker's background with the tapped color. onCreateView keeps the RecyclerView, and
 * onActivityCreated fills the list, sets the columns by orientation and attaches the tap handler.
 * The handler does nothing until host is set.
 */
package app.text.dialogs

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import syrevex.github.io.ananas.custom.views.GridLayoutWrapContentManager
import colorpicker.ColorItem
import colorpicker.ColorAdapter
import texteditor.TextEditorDialog

class TextBackgroundColorDialog : BottomSheetDialogFragment() {

    private lateinit var colorRecyclerView: RecyclerView
    private val colors = ArrayList<ColorItem>()
    /**
     * When set, it must be a TextEditorDialog.BackgroundHost: the tap handler casts to that type,
     * so another ColorHost throws ClassCastException.
     */
    var host: ColorHost? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.dialog_text_background_color_selection, container, false)
        colorRecyclerView = view.findViewById(R.id.textBgColorRecyclerView)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Cleared first so that a second pass through this method does not append the colors
        // twice.
        colors.clear()
        val predefinedColors: IntArray =
            resources.getIntArray(R.array.text_bg_color)
        for (color in predefinedColors) {
            colors.add(ColorItem(color))
        }
        val colorAdapter = ColorAdapter(colors)
        val orientation = resources.configuration.orientation
        // Landscape uses 12 columns and portrait 8; for example, 24 colors make two rows in
        // landscape and three in portrait.
        colorRecyclerView.layoutManager = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            GridLayoutWrapContentManager(
                requireContext(),
                12
            )
        } else {
            GridLayoutWrapContentManager(
                requireContext(),
                8
            )
        }
        colorRecyclerView.adapter = colorAdapter
        colorAdapter.listener = { item ->
            if (host != null) {
                val mainText =
                    (host as TextEditorDialog.BackgroundHost).owner.rootView.findViewById<TextView>(R.id.text_sticker_tv)
                // Padding is in raw pixels, 32 left and right and 16 top and bottom, and is set
                // again on every tap.
                mainText.setPadding(32, 16, 32, 16)
                mainText.setBackgroundColor(item.color)
            }
        }
    }
}
