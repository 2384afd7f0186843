package com.caltedor.android.model

import app.controls.LabelTextViewData
import app.controls.ProgressBarViewData
import s0.a_2

/**
 * Progress bar control with an optional label; layout defaults match RatingControlData and are
 * passed unchanged to ControlWithLabelData.
 */
class ProgressControlData(
    override val uiField: UIField,
    val progressBarViewData: ProgressBarViewData,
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
