/*
 * Plain Exception subtype that requires a non-null message string.
 */
package com.caltedor.android.model

class LogoutRequiredException(
    message: String
) : Exception(message)
