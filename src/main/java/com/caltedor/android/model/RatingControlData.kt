package com.caltedor.android.model

import app.controls.LabelTextViewData
import app.controls.RatingTextData
import s0.a_2

/**
 * Rating control with an optional label; layout defaults match ProgressControlData and are passed
 * unchanged to ControlWithLabelData.
 */
class RatingControlData(
    override val uiField: UIField,
    val ratingViewTextViewData: RatingTextData,
    override val showLabel: Boolean = true,
    override val orientation: Orientation = Orientation.Vertical,
    override val alignment: a_2.b_2 = a_2.a_3.f,
    override val verticalAlignment: a_2.c_2 = a_2.a_3.e,
    override val separator: Separator = Separator.default,
    override val labelTextViewData: LabelTextViewData?
) : ControlWithLabelData(
    uiField,
    showLabel,
    orientation,
    alignment,
    verticalAlignment,
    separator,
    labelTextViewData
)
