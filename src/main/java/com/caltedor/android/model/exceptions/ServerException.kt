/*
 * Base exception for server failures. The two response constructors delegate to the message
 * constructor, so code 500 with message "Busy" gives "response code : 500 , message : Busy".
 */
package com.caltedor.android.model.exceptions

import com.caltedor.android.model.BaseApiResponse
import com.caltedor.android.model.BaseAuthApiResponse

open class ServerException : Exception {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?):super(cause)
    constructor(apiResponse: BaseApiResponse):this("response code : ${apiResponse.responseCode} , message : ${apiResponse.message}")
    constructor(apiResponse: BaseAuthApiResponse):this("response code : ${apiResponse.responseCode} , message : ${apiResponse.message}")
}
