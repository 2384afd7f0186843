package com.caltedor.android.model

import app.controls.DateTextViewData
import app.controls.LabelTextViewData
import s0.a_2

/**
 * Passes every field straight to ControlWithLabelData; labelTextViewData has no default, so
 * callers must supply it, even as null.
 */
class DateControlData(
    override val uiField: UIField,
    val dateTextViewData: DateTextViewData,
    override val showLabel: Boolean = true,
    override val orientation: Orientation = Orientation.Vertical,
    override val alignment: a_2.b_2 = a_2.a_3.f,
    override val verticalAlignment: a_2.c_2 = a_2.a_3.e,
    override val separator: Separator = Separator.default,
    override val labelTextViewData: LabelTextViewData?
) : ControlWithLabelData(
    uiField, showLabel, orientation,
    alignment, verticalAlignment, separator, labelTextViewData
)
