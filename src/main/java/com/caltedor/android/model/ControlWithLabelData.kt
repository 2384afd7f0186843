package com.caltedor.android.model

import app.controls.LabelTextViewData
import s0.a_2

/**
 * [ControlWithLabelData] is combination of [ControlData] and [LabelTextViewData]
 *
 */
sealed class ControlWithLabelData(
    override val uiField: UIField?,
    open val showLabel: Boolean = true,
    open val orientation: Orientation = Orientation.Vertical,
    open val alignment: a_2.b_2 = a_2.a_3.f,
    open val verticalAlignment: a_2.c_2 = a_2.a_3.e,
    open val separator: Separator = Separator.StringSeparator(":"),
    open val labelTextViewData: LabelTextViewData?
) : ControlData(uiField)
