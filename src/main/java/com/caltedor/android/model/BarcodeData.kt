/*
 * Pairs a barcode's text value with an integer format code.
 */
package com.caltedor.android.model

data class BarcodeData(val value: String, val format: Int)
