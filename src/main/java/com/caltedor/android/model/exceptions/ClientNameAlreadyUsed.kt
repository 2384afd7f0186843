/*
 * API exception taking a response's code and message, localized as an enter-another-company-name
 * prompt.
 */
package com.caltedor.android.model.exceptions

import com.caltedor.android.model.BaseApiResponse

class ClientNameAlreadyUsed(apiResponse: BaseApiResponse):ApiServerException(apiResponse.responseCode,apiResponse.message)
