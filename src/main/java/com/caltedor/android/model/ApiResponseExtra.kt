package com.caltedor.android.model

class ApiResponseExtra<T, S> : ApiResponse<T> {

    /**
     * Extra carries a second payload next to Result and is null unless it is set.
     */
    var Extra: S? = null

    constructor() : super()

    constructor(success: Boolean, message: String, responseCode: Int) : super(success, message, responseCode)
}
