/*
 * Search request parameters; Gson maps the annotated fields to capitalized JSON keys, while
 * distance, latitude, longitude and spatialField keep their own names. Gson writes primitive
 * defaults, so unset numbers go out as 0 and typeId as an empty string.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

class RequestParameter {
    @SerializedName("FieldList") var fieldList: String? = null
    @SerializedName("FilterQueryString") var filterQueryString: String? = null
    @SerializedName("QueryString") var queryString: String? = null
    @SerializedName("SortString") var sortString: String? = null
    @SerializedName("StartRow") var startRow = 0
    @SerializedName("TotalRows") var totalRows = 0
    @SerializedName("Type") var type = 0
    @SerializedName("TypeId") var typeId = ""
    var distance: Double = 0.0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var spatialField: String? = null
}
