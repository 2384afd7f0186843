/*
 * ServerException subtype carrying only a message, which may be null.
 */
package com.caltedor.android.model.exceptions

class UpdatedRecordFoundException(message: String?) :
    ServerException(message = message)
