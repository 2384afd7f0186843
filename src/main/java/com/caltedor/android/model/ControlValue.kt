/*
 * Wraps the value each kind of form control holds in one sealed hierarchy, so callers can branch
 * exhaustively on it. The hasData extension in the companion decides, per subtype, whether a value
 * counts as filled in. Nullable objects must be non-null, and text and phone values must be
 * non-blank. Lists must be non-empty, and a map location must pass isValidLocation. Checkbox,
 * switch, progress, rating and status values always count as present.
 */
package com.caltedor.android.model

import app.ui.util.isValidLocation
import java.util.Date

sealed class ControlValue {

    class BarcodeValue(val data: Any?) : ControlValue()

    class CheckBoxValue(val data: Boolean) : ControlValue()

    /**
     * displayFormat travels alongside the date, but hasData checks only the date itself.
     */
    class DateValue(val data: Date?, val displayFormat: String) : ControlValue()

    class LayoutMapValue(val data: Any?) : ControlValue()

    class MapViewValue(val data: Location?) : ControlValue()

    class MultiChoiceValue(val data: ArrayList<String>) : ControlValue()

    class MultimediaValue(val data: ArrayList<MultimediaFileViewData>?) : ControlValue()

    class PhoneNumberValue(val data: String?) : ControlValue()

    class PlaceMarkerValue(val data: Any?) : ControlValue()

    class ProgressBarValue(val data: Float) : ControlValue()

    class RadioButtonValue(val data: String?) : ControlValue()

    class RatingValue(val data: Float) : ControlValue()

    class StatusValue(val data: Int) : ControlValue()

    class SwitchValue(val data: Boolean) : ControlValue()

    class TextValue(val data: String?) : ControlValue()

    companion object {
        // Values of primitive-backed controls always count as present.
        val ControlValue.hasData: Boolean
            get() {
                // The when has no else branch, so a new subclass will not compile until it gets a
                // branch here. For example, TextValue("  ") gives false,
                // MultiChoiceValue(arrayListOf()) gives false, and CheckBoxValue(false) gives
                // true.
                return when (this) {
                    is BarcodeValue -> this.data != null
                    is CheckBoxValue -> true
                    is DateValue -> this.data != null
                    is LayoutMapValue -> this.data != null
                    is MapViewValue -> this.data.isValidLocation()
                    is MultiChoiceValue -> !(this.data.isNullOrEmpty())
                    is MultimediaValue -> !(this.data.isNullOrEmpty())
                    is PhoneNumberValue -> !(this.data.isNullOrBlank())
                    is PlaceMarkerValue -> this.data != null
                    is ProgressBarValue -> true
                    is RadioButtonValue -> true
                    is RatingValue -> true
                    is StatusValue -> true
                    is SwitchValue -> true
                    is TextValue -> !(this.data.isNullOrBlank())
                }
            }
    }
}
