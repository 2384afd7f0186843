/*
 * Server exception built from a response or a message, localized as an upload failure.
 */
package com.caltedor.android.model.exceptions

import com.caltedor.android.model.BaseApiResponse

class FileUploadException : ServerException {
    constructor(apiResponse: BaseApiResponse):super(apiResponse)
    constructor(message: String?):super(message)
}
