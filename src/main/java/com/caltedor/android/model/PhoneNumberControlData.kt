package com.caltedor.android.model

import app.controls.LabelTextViewData
import app.controls.PhoneNumberViewData
import s0.a_2

/**
 * Passes every overridden property to ControlWithLabelData; labelTextViewData has no default and
 * must always be given, even if null.
 */
class PhoneNumberControlData (
    override  val uiField: UIField,
    val phoneNumberViewData: PhoneNumberViewData,
    override  val showLabel: Boolean = true,
    override  val orientation: Orientation = Orientation.Vertical,
    override  val alignment: a_2.b_2 = a_2.a_3.f,
    override  val verticalAlignment: a_2.c_2 = a_2.a_3.e,
    override  val separator: Separator = Separator.default,
    override  val labelTextViewData: LabelTextViewData?
) : ControlWithLabelData(uiField, showLabel, orientation, alignment, verticalAlignment, separator, labelTextViewData) {

}
