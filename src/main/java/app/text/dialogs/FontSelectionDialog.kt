/*
 * Shows a bottom sheet where the user picks a font family from one radio group and a style from
 * another, keeping both choices as strings in selectedFont and selectedFontType. onCreateView
 * inflates the layout and finds both groups. onActivityCreated then loads the bundled typefaces
 * into fontMap and sets the starting choice from the shared savedFont, or from a Montserrat Medium
 * default. It checks the matching buttons and only then attaches change listeners. After that,
 * each tap overwrites the matching string, so callers read the two fields to learn the current
 * pick.
 */
package app.text.dialogs

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.caltedor.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.util.ResourceUtils
import java.util.HashMap

class FontSelectionDialog : BottomSheetDialogFragment() {

    /**
     * Both groups are assigned in onCreateView; because they are lateinit, touching them before
     * that runs throws.
     */
    lateinit var rgFonts: RadioGroup
    lateinit var rgFontTypes: RadioGroup
    private lateinit var dialogView: View

    var listener: FontSelectionListener? = null

    /**
     * Family name: one of Arial, Montserrat, Roboto, TimesNewRoman or Ubuntu when set from a
     * button, though a saved value can put any first word here.
     */
    lateinit var selectedFont: String
    /**
     * Style word Bold, Regular, Medium or Italic; like selectedFont it is lateinit, so reading it
     * before onActivityCreated throws.
     */
    lateinit var selectedFontType: String
    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance of the dialog; this
         * class reads it but never writes it.
         */
        var savedFont: String? = null
    }
    /**
     * Keys join family and style with one space, e.g. "Roboto Bold", the same form the savedFont
     * parsing below expects.
     */
    private val fontMap = HashMap<String, Typeface>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a field because onActivityCreated looks up the individual radio buttons through
        // it.
        dialogView =
            inflater.inflate(R.layout.dialog_font_selection, container, false)


        rgFonts = dialogView.findViewById(R.id.rgFonts)
        rgFontTypes = dialogView.findViewById(R.id.rgFontTypes)
        return dialogView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each lookup is forced non-null with !!, so a font resource that fails to load makes the
        // whole setup throw before any button is checked or any listener is attached.
        fontMap["Arial Bold"] = ResourceUtils.getFont(requireContext(),
            R.font.arial_bold
        )!!
        fontMap["Arial Regular"] = ResourceUtils.getFont(requireContext(),
            R.font.arial_regular
        )!!
        fontMap["Arial Medium"] = ResourceUtils.getFont(requireContext(),
            R.font.arial_medium
        )!!
        fontMap["Arial Italic"] = ResourceUtils.getFont(requireContext(),
            R.font.arial_italic
        )!!

        fontMap["Montserrat Bold"] = ResourceUtils.getFont(requireContext(),
            R.font.montserrat_bold
        )!!
        fontMap["Montserrat Regular"] = ResourceUtils.getFont(requireContext(),
            R.font.montserrat_regular
        )!!
        fontMap["Montserrat Medium"] = ResourceUtils.getFont(requireContext(),
            R.font.montserrat_medium
        )!!
        fontMap["Montserrat Italic"] = ResourceUtils.getFont(requireContext(),
            R.font.montserrat_italic
        )!!

        fontMap["Roboto Bold"] = ResourceUtils.getFont(requireContext(),
            R.font.roboto_bold
        )!!
        fontMap["Roboto Regular"] = ResourceUtils.getFont(requireContext(),
            R.font.roboto_regular
        )!!
        fontMap["Roboto Medium"] = ResourceUtils.getFont(requireContext(),
            R.font.roboto_medium
        )!!
        fontMap["Roboto Italic"] = ResourceUtils.getFont(requireContext(),
            R.font.roboto_italic
        )!!

        fontMap["TimesNewRoman Bold"] = ResourceUtils.getFont(
            requireContext(),
            R.font.timesnewroman_bold
        )!!
        fontMap["TimesNewRoman Regular"] = ResourceUtils.getFont(
            requireContext(),
            R.font.timesnewroman_regular
        )!!
        fontMap["TimesNewRoman Medium"] = ResourceUtils.getFont(
            requireContext(),
            R.font.timesnewroman_medium
        )!!
        fontMap["TimesNewRoman Italic"] = ResourceUtils.getFont(
            requireContext(),
            R.font.timesnewroman_italic
        )!!

        fontMap["Ubuntu Bold"] = ResourceUtils.getFont(requireContext(),
            R.font.ubuntu_bold
        )!!
        fontMap["Ubuntu Regular"] = ResourceUtils.getFont(requireContext(),
            R.font.ubuntu_regular
        )!!
        fontMap["Ubuntu Medium"] = ResourceUtils.getFont(requireContext(),
            R.font.ubuntu_medium
        )!!
        fontMap["Ubuntu Italic"] = ResourceUtils.getFont(requireContext(),
            R.font.ubuntu_italic
        )!!

        // Default choice, used as is when savedFont is null or empty and overwritten just below
        // otherwise.
        selectedFont = "Montserrat"
        selectedFontType = "Medium"

        if (!savedFont.isNullOrEmpty()) {
            // The saved value has the form "<font> <type>"
            selectedFont = savedFont!!.split(" ")[0]
            // Takes the second part of a whitespace split, so savedFont must contain at least one
            // whitespace character; "TimesNewRoman Italic" gives "Italic".
            selectedFontType = "\\s".toRegex().split(savedFont!!)[1]
            // A family word not listed here checks no button in this code, yet selectedFont still
            // holds that word; the style match below works the same way.
            when (selectedFont) {
                "Roboto" -> {
                    dialogView.findViewById<RadioButton>(R.id.rbRoboto).isChecked =
                        true
                }
                "Ubuntu" -> {
                    dialogView.findViewById<RadioButton>(R.id.rbUbuntu).isChecked =
                        true
                }
                "Arial" -> {
                    dialogView.findViewById<RadioButton>(R.id.rbArial).isChecked =
                        true
                }
                "TimesNewRoman" -> {
                    dialogView.findViewById<RadioButton>(R.id.rbTimesNewRoman).isChecked =
                        true
                }
                "Montserrat" -> {
                    dialogView.findViewById<RadioButton>(R.id.rbMontserrat).isChecked =
                        true
                }
            }

            when (selectedFontType) {
                "Italic" -> {
                    dialogView.findViewById<RadioButton>(R.id.rbItalic).isChecked =
                        true
                }
                "Medium" -> {
                    dialogView.findViewById<RadioButton>(R.id.rbMedium).isChecked =
                        true
                }
                "Regular" -> {
                    dialogView.findViewById<RadioButton>(R.id.rbRegular).isChecked =
                        true
                }
                "Bold" -> {
                    dialogView.findViewById<RadioButton>(R.id.rbBold).isChecked =
                        true
                }
            }

        } else{
            dialogView.findViewById<RadioButton>(R.id.rbMontserrat).isChecked = true
            dialogView.findViewById<RadioButton>(R.id.rbMedium).isChecked = true
        }
        // Listeners are attached only after the initial buttons are checked, so the setup above
        // does not run them; the fields were already set directly.
        rgFonts.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbArial -> selectedFont = "Arial"
                R.id.rbMontserrat -> selectedFont = "Montserrat"
                R.id.rbRoboto -> selectedFont = "Roboto"
                R.id.rbTimesNewRoman -> selectedFont =
                    "TimesNewRoman"
                R.id.rbUbuntu -> selectedFont = "Ubuntu"
            }
        }

        // An id not listed leaves selectedFontType unchanged, and so does the -1 a RadioGroup
        // passes when its check is cleared.
        rgFontTypes.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbBold -> selectedFontType = "Bold"
                R.id.rbRegular -> selectedFontType = "Regular"
                R.id.rbMedium -> selectedFontType = "Medium"
                R.id.rbItalic -> selectedFontType = "Italic"
            }
        }
    }



}
