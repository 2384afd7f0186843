/*
 * Client-side sort rule: a field name paired with a SortingType.
 */
package com.caltedor.android.model.formview

import com.caltedor.android.model.SortingType

data class SortDefinition(val fieldName : String,
                          val sortingType: SortingType)
