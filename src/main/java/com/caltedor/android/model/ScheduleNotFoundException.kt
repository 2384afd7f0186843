/*
 * Open subclass of NotFoundException that passes the possibly null key straight through.
 */
package com.caltedor.android.model

open class ScheduleNotFoundException(key: String?) : NotFoundException(key)
