/*
 * Ties a UI field to its multimedia file entries, which may be null.
 */
package com.caltedor.android.model

data class MultiMediaView(val uiField: UIField, val data: ArrayList<MultimediaFileViewData?>)
