/*
 * Singleton exception for a record mid-update; its stack trace is the one captured at first
 * creation.
 */
package com.caltedor.android.model

object RecordIsUpdatingException : Exception("record is updating")
