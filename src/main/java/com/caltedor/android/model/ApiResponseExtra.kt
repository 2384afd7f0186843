/*
 * Extends ApiResponse with an Extra payload of a second type S.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

class ApiResponseExtra<T, S> : ApiResponse<T> {

    @SerializedName("Extra") var extra: S? = null

    /**
     * Both constructors forward unchanged to ApiResponse.
     */
    constructor() : super()

    constructor(success: Boolean, message: String, responseCode: Int) : super(success, message, responseCode)
}
