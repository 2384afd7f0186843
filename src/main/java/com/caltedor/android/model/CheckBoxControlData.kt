/*
 * Binds a UI field to checkbox view data as a labelled control, passing every layout setting up to
 * ControlWithLabelData. By default the label is shown, the layout is vertical, alignment is start
 * and top, and the default separator is used.
 */
package com.caltedor.android.model

import app.controls.CheckBoxViewData
import app.controls.LabelTextViewData
import androidx.compose.ui.Alignment

/**
 * labelTextViewData has no default value, so every caller must pass it, even when passing null.
 */
class CheckBoxControlData(
    override val uiField: UIField,
    val checkBoxControlData: CheckBoxViewData,
    override val showLabel: Boolean = true,
    override val orientation: Orientation = Orientation.Vertical,
    override val alignment: Alignment.Horizontal = Alignment.Start,
    override val verticalAlignment: Alignment.Vertical = Alignment.Top,
    override val separator: Separator = Separator.default,
    override val labelTextViewData: LabelTextViewData?
) : ControlWithLabelData(uiField, showLabel, orientation, alignment, verticalAlignment, separator, labelTextViewData) {
}
