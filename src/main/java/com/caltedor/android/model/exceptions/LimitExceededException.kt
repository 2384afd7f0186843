/*
 * Server exception localized as the queue-limit-exceeded message.
 */
package com.caltedor.android.model.exceptions

class LimitExceededException(message: String?) : ServerException(message)
