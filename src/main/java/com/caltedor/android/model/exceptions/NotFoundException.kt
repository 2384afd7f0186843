/*
 * Server exception built from a response, shown only through the generic server-side warning.
 */
package com.caltedor.android.model.exceptions

import com.caltedor.android.model.BaseApiResponse

class NotFoundException(apiResponse: BaseApiResponse):ServerException(apiResponse) {
}
