/*
 * Switch control model that adds SwitchTextViewData to the labeled-control base, passing every
 * layout and label setting straight to ControlWithLabelData. Defaults lay the label out
 * vertically, end-aligned horizontally and centered vertically, with the default colon separator.
 * Only labelTextViewData has no default and must be given.
 */
package com.caltedor.android.model

import androidx.compose.ui.Alignment

import app.controls.LabelTextViewData
import app.controls.SwitchTextViewData

class SwitchTextControlData(
    override val uiField: UIField,
    val switchTextViewData: SwitchTextViewData,
    override val showLabel: Boolean = true,
    override val orientation: Orientation = Orientation.Vertical,
    override val alignment: Alignment.Horizontal = Alignment.End,
    override val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    override val separator: Separator = Separator.default,
    override val labelTextViewData: LabelTextViewData?,
) : ControlWithLabelData(
    uiField = uiField,
    showLabel = showLabel,
    orientation = orientation,
    alignment = alignment,
    verticalAlignment = verticalAlignment,
    separator = separator,
    labelTextViewData = labelTextViewData
)
