/*
 * Icon search parameters that default to query "*", start row 0, 40 rows, and a fixed list of
 * fields.
 */
package com.caltedor.android.model

class RequestIconParameter {
    var BoostQuery: String? = null
    var FilterQueryString: String? = null
    var StartRow = 0
    var FieldList = "id,Url,Category,Type,Keywords,score"
    var QueryString: String? = "*"
    var TotalRows = 40
}
