/*
 * Carries one immutable Id; it is not a data class, so equality is by reference.
 */
package com.caltedor.android.model

class ParamDeleteSchedule(val Id: String)
