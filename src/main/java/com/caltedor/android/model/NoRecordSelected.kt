/*
 * Exception with the fixed message No Record Selected and an optional recordTitle.
 */
package com.caltedor.android.model

class NoRecordSelected(val recordTitle: String? = null) : Exception("No Record Selected") {
}
