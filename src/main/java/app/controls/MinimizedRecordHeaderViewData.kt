package app.controls

import com.caltedor.android.model.ControlData

/**
 * displayImage and subTitle are optional; title is always required.
 */
data class MinimizedRecordHeaderViewData(

    // For Image part of Minimized Record Header
    val displayImage: DisplayImageViewData?,

    val title: ValueTextViewData,
    val subTitle: ControlData?,

)
