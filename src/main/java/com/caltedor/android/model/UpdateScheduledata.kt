/*
 * Carries a Result together with a dismiss flag that defaults to true.
 */
package com.caltedor.android.model

import app.event.Result

data class UpdateScheduledata(
    val response: Result<Any>,
    val dismiss: Boolean = true
)
