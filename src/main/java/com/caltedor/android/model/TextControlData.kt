/*
 * Holds the data for a text control: the label, layout and separator settings it shares with
 * ControlWithLabelData, plus the value text to display.
 */
package com.caltedor.android.model

import androidx.compose.ui.Alignment
import app.controls.LabelTextViewData
import app.controls.ValueTextViewData

/**
 * Each overridden property is passed straight to the parent constructor, so parent and child hold
 * the same values. When a caller omits them, the label is shown and the layout is vertical,
 * start-aligned and top-aligned. labelTextViewData has no default and may be null.
 */
class TextControlData(
    override val uiField: UIField,
    val valueTextViewData: ValueTextViewData,
    override val showLabel: Boolean = true,
    override val orientation: Orientation = Orientation.Vertical,
    override val alignment: Alignment.Horizontal = Alignment.Start,
    override val verticalAlignment: Alignment.Vertical = Alignment.Top,
    override val separator: Separator = Separator.default,
    override val labelTextViewData: LabelTextViewData?,
) : ControlWithLabelData(
    uiField,
    showLabel,
    orientation,
    alignment,
    verticalAlignment,
    separator,
    labelTextViewData
)
