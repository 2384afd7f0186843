/*
 * Describes a labelled date control by pairing its date view data with label and layout settings,
 * all of which pass unchanged to ControlWithLabelData.
 */
package com.caltedor.android.model

import app.controls.DateTextViewData
import app.controls.LabelTextViewData
import androidx.compose.ui.Alignment

/**
 * Only uiField, dateTextViewData and labelTextViewData lack defaults; labelTextViewData may be
 * null but must still be passed explicitly.
 */
class DateControlData(
    override val uiField: UIField,
    val dateTextViewData: DateTextViewData,
    override val showLabel: Boolean = true,
    override val orientation: Orientation = Orientation.Vertical,
    override val alignment: Alignment.Horizontal = Alignment.Start,
    override val verticalAlignment: Alignment.Vertical = Alignment.Top,
    override val separator: Separator = Separator.default,
    override val labelTextViewData: LabelTextViewData?
) : ControlWithLabelData(
    uiField, showLabel, orientation,
    alignment, verticalAlignment, separator, labelTextViewData
)
