/*
 * Gson wire form of a sort rule; the sorting is still a raw string.
 */
package com.caltedor.android.model.formview

import com.google.gson.annotations.SerializedName

data class SortDefinitionServer(@SerializedName("Field") val field : String,
                                @SerializedName("Sorting") val sorting : String)
