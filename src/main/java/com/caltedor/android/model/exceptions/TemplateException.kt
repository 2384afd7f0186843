/*
 * Groups template-related API failures into a closed set; each subclass forwards the response code
 * and message of its BaseApiResponse to ApiServerException.
 */
package com.caltedor.android.model.exceptions

import com.caltedor.android.model.BaseApiResponse

sealed class TemplateException private constructor(response: BaseApiResponse) :
    ApiServerException(response.responseCode, response.message) {
    class CurrentUserIsOwner(apiResponse: BaseApiResponse) :
        TemplateException(apiResponse)
    class TemplateNotAvailable(apiResponse: BaseApiResponse) :
        TemplateException(apiResponse)
    class AppAlreadyInstalled(apiResponse: BaseApiResponse) :
        TemplateException(apiResponse)
}
