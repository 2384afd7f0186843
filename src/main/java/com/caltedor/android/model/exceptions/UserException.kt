/*
 * Collects user-related API failures into one sealed hierarchy so callers can match the exact
 * case; every subclass hands its BaseApiResponse's response code and message to ApiServerException
 * unchanged.
 */
package com.caltedor.android.model.exceptions

import com.caltedor.android.model.BaseApiResponse

/**
 * The private constructor limits subclasses to those nested in this body, so a when over
 * UserException is exhaustive with the eleven cases listed here.
 */
sealed class UserException private constructor(response: BaseApiResponse) :
    ApiServerException(response.responseCode, response.message) {

    class EmailAlreadyUsed(apiResponse: BaseApiResponse) : UserException(apiResponse)

    class UserRecordSaveFailed(apiResponse: BaseApiResponse) :
        UserException(apiResponse)

    class UserAppRecordSaveFailed(apiResponse: BaseApiResponse) :
        UserException(apiResponse)

    class UserClientRecordSaveFailed(apiResponse: BaseApiResponse) :
        UserException(apiResponse)

    class UserRecordUpdateFailed(apiResponse: BaseApiResponse) :
        UserException(apiResponse)

    class UserAppRecordUpdateFailed(apiResponse: BaseApiResponse) :
        UserException(apiResponse)

    class UserProfileRecordSaveFailed(apiResponse: BaseApiResponse) :
        UserException(apiResponse)

    class UnableToSendUserInvitationEmail(apiResponse: BaseApiResponse) :
        UserException(apiResponse)

    class RemoveDefaultUserFailed(apiResponse: BaseApiResponse) :
        UserException(apiResponse)

    class UserLimitExceeded(apiResponse: BaseApiResponse) :
        UserException(apiResponse)

    /**
     * Distinct from the record-specific save failures above, so matching one of them never catches
     * this one.
     */
    class UserSaveFailed(apiResponse: BaseApiResponse) :
        UserException(apiResponse)
}
