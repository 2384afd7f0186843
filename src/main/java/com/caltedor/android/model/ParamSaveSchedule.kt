/*
 * Pairs a Schedule with a flag that marks whether it is an edit.
 */
package com.caltedor.android.model

data class ParamSaveSchedule(
    val schedule: Schedule,
    val isEdit: Boolean
)
