package com.caltedor.android.model

class RequestParameter {
    var FieldList: String? = null
    var FilterQueryString: String? = null
    var QueryString: String? = null
    var SortString: String? = null
    /**
     * StartRow and TotalRows both start at 0; spatial fields stay zero unless set.
     */
    var StartRow = 0
    var TotalRows = 0
    var Type = 0
    var TypeId = ""
    var distance: Double = 0.0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var spatialField: String? = null
}
