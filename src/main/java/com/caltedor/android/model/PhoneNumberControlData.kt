/*
 * Describes a phone number control: its field, its phone number view data, and its label and
 * layout settings. The defaults are a shown label, vertical orientation, start and top alignment
 * and the default separator. Every setting except phoneNumberViewData is passed unchanged to
 * ControlWithLabelData.
 */
package com.caltedor.android.model

import app.controls.LabelTextViewData
import app.controls.PhoneNumberViewData
import androidx.compose.ui.Alignment

class PhoneNumberControlData (
    override  val uiField: UIField,
    val phoneNumberViewData: PhoneNumberViewData,
    override  val showLabel: Boolean = true,
    override  val orientation: Orientation = Orientation.Vertical,
    override  val alignment: Alignment.Horizontal = Alignment.Start,
    override  val verticalAlignment: Alignment.Vertical = Alignment.Top,
    override  val separator: Separator = Separator.default,
    override  val labelTextViewData: LabelTextViewData?
) : ControlWithLabelData(uiField, showLabel, orientation, alignment, verticalAlignment, separator, labelTextViewData) {

}
