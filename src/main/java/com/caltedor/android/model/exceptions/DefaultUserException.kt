/*
 * Sealed group of API exceptions for user, email and device-id errors. Each is created from a
 * response whose code and message reach ApiServerException's text, and the subtypes differ only by
 * type.
 */
package com.caltedor.android.model.exceptions

import com.caltedor.android.model.BaseApiResponse

sealed class DefaultUserException(response: BaseApiResponse):ApiServerException(response.responseCode,response.message) {
    class EmailAlreadyUsed(apiResponse: BaseApiResponse):DefaultUserException(apiResponse)
    class UserNotAttached(apiResponse: BaseApiResponse):DefaultUserException(apiResponse)
    class EmailNotRegistered(apiResponse: BaseApiResponse):DefaultUserException(apiResponse)
    class DuplicateDeviceID(apiResponse: BaseApiResponse):DefaultUserException(apiResponse)
}
