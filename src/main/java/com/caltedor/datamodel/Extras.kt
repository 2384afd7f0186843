/*
 * String constants naming two extra keys and two action identifiers.
 */
package com.caltedor.datamodel

const val EXTRA_SESSION_ID:String = "SESSION_ID"
const val EXTRA_ACTION_ID:String = "ACTION_ID"
const val ID_CAPTURE:String = "Capture"
const val ID_IDENTIFY:String = "Identify"
