package com.caltedor.android.model

import app.controls.LabelTextViewData
import androidx.compose.ui.Alignment

/**
 * [ControlWithLabelData] is combination of [ControlData] and [LabelTextViewData]
 *
 */
sealed class ControlWithLabelData(
    override val uiField: UIField?,
    open val showLabel: Boolean = true,
    open val orientation: Orientation = Orientation.Vertical,
    open val alignment: Alignment.Horizontal = Alignment.Start,
    open val verticalAlignment: Alignment.Vertical = Alignment.Top,
    open val separator: Separator = Separator.StringSeparator(":"),
    open val labelTextViewData: LabelTextViewData?
) : ControlData(uiField)
