/*
 * Declares one shared Exception object with the message "record is same"; its stack trace is
 * captured once, not per throw.
 */
package com.caltedor.android.model

object SameRecordFoundException : Exception("record is same")
