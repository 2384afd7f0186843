/*
 * Describes a multi-choice control for a UI field, carrying its MultiChoiceViewData and passing
 * the label and layout options up to ControlWithLabelData.
 */
package com.caltedor.android.model

import androidx.compose.ui.Alignment
import app.controls.LabelTextViewData
import app.controls.MultiChoiceViewData

/**
 * Defaults are label shown, vertical orientation, start and top alignment and the default
 * separator; labelTextViewData has no default, so callers must pass it, possibly null.
 */
class MultiChoiceControlData(override val uiField: UIField,
                             val data: MultiChoiceViewData,
                             override val showLabel:Boolean = true,
                             override val orientation: Orientation = Orientation.Vertical,
                             override val alignment:Alignment.Horizontal = Alignment.Start,
                             override val verticalAlignment:Alignment.Vertical = Alignment.Top,
                             override val separator: Separator = Separator.default,
                             override val labelTextViewData: LabelTextViewData?):ControlWithLabelData(
    uiField,
    showLabel = showLabel,
    orientation = orientation,
    alignment = alignment,
    verticalAlignment = verticalAlignment,
    separator = separator,
    labelTextViewData = labelTextViewData)
