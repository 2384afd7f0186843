package com.caltedor.android.model

import app.controls.CheckBoxViewData
import app.controls.LabelTextViewData
import s0.a_2

/**
 * All label and layout settings pass straight to ControlWithLabelData. Only checkBoxControlData is
 * extra. labelTextViewData has no default, so it must always be supplied.
 */
class CheckBoxControlData(
    override val uiField: UIField,
    val checkBoxControlData: CheckBoxViewData,
    override val showLabel: Boolean = true,
    override val orientation: Orientation = Orientation.Vertical,
    override val alignment: a_2.b_2 = a_2.a_3.f,
    override val verticalAlignment: a_2.c_2 = a_2.a_3.e,
    override val separator: Separator = Separator.default,
    override val labelTextViewData: LabelTextViewData?
) : ControlWithLabelData(uiField, showLabel, orientation, alignment, verticalAlignment, separator, labelTextViewData) {
}
