/*
 * Models subscription-state failures reported by the API as one closed family of exceptions, each
 * built from a BaseApiResponse whose response code and message are handed straight to
 * ApiServerException.
 */
package com.caltedor.android.model.exceptions

import com.caltedor.android.model.BaseApiResponse

/**
 * The private constructor lets only the classes nested here extend it, so a when over a
 * SubscriptionException can cover every case without an else branch.
 */
sealed class SubscriptionException private constructor(response: BaseApiResponse) :
    ApiServerException(response.responseCode, response.message) {
    class SubscriptionIsActive(apiResponse: BaseApiResponse) : SubscriptionException(apiResponse)

    class SubscriptionIsIncompleteExpired(apiResponse: BaseApiResponse) :
        SubscriptionException(apiResponse)

    class SubscriptionIsTrailing(apiResponse: BaseApiResponse) :
        SubscriptionException(apiResponse)

    class SubscriptionIsIncomplete(apiResponse: BaseApiResponse) :
        SubscriptionException(apiResponse)

    class SubscriptionIsPastDue(apiResponse: BaseApiResponse) :
        SubscriptionException(apiResponse)

    class SubscriptionIsCanceled(apiResponse: BaseApiResponse) :
        SubscriptionException(apiResponse)

    class SubscriptionIsUnpaid(apiResponse: BaseApiResponse) :
        SubscriptionException(apiResponse)

    class SubscriptionNoFound(apiResponse: BaseApiResponse) :
        SubscriptionException(apiResponse)
}
