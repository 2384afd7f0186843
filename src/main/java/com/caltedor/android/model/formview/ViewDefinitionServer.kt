/*
 * Gson form of a view definition as the server sends it: the view type is a raw integer, the pivot
 * field stands apart from the type, and any collection may be null.
 */
package com.caltedor.android.model.formview

import com.caltedor.android.model.workflow.RuleSet
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Property names differ from the JSON keys (sortConfiguration reads SortConfigurations), so
 * renaming a property must keep its annotation.
 */
data class ViewDefinitionServer(@SerializedName("ViewType") val viewType : Int,
                                @SerializedName("FilterConfiguration") val filterConfiguration : RuleSet?,
                                @SerializedName("SortConfigurations") val sortConfiguration : ArrayList<SortDefinitionServer>?,
                                @SerializedName("Fields") val fields : ArrayList<String>?,
                                @SerializedName("PivotField") val pivotField : String?)
