/*
 * Server exception built either from a cause or from a message.
 */
package com.caltedor.android.model.exceptions

class AuthException:ServerException {
    constructor(e: Throwable?):super(e)
    constructor(message: String?):super(message)
}
