/*
 * Pairs a progress bar's view data with the label and layout settings of ControlWithLabelData,
 * passing each setting unchanged to the parent constructor.
 */
package com.caltedor.android.model

import app.controls.LabelTextViewData
import app.controls.ProgressBarViewData
import androidx.compose.ui.Alignment

/**
 * Callers must supply uiField, progressBarViewData and labelTextViewData, which may be null; the
 * rest default to a shown label, vertical layout, start/top alignment and Separator.default.
 */
class ProgressControlData(
    override val uiField: UIField,
    val progressBarViewData: ProgressBarViewData,
    override val showLabel: Boolean = true,
    override val orientation: Orientation = Orientation.Vertical,
    override val alignment: Alignment.Horizontal = Alignment.Start,
    override val verticalAlignment: Alignment.Vertical = Alignment.Top,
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
