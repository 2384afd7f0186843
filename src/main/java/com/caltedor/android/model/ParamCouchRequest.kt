/*
 * Mutable request body whose Gson JSON keys follow the property names, including their
 * capitalization; numeric fields default to zero.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

class ParamCouchRequest {
    var FieldList: String? = null
    var Id: String? = null
    var StartRow: Int = 0
    /**
     * The annotation repeats the field name, so the key stays TotalRows.
     */
    @SerializedName("TotalRows")
    var TotalRows: Int = 0
    var Type: Int = 0
    var TypeId: String = ""
    var spatialField: String? = null
    var QueryString: String? = null
    var FilterQueryString: String? = null
    var Status: Int = 0
    var distance: Double = 0.0
    var latitude: Double = 0.0
    var longitude: Double = 0.0

}
