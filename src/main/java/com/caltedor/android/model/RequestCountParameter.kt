/*
 * Parameters for a count request; Type defaults to 1 and TypeId to an empty string, and the query
 * fields start null.
 */
package com.caltedor.android.model

class RequestCountParameter {
    var FieldName: String? = null
    var FilterQueryString: String? = null
    var QueryString: String? = null
    var RangeQueryParameters: HashMap<String, Any>? = null
    var Type = 1
    var TypeId: String = ""
}
