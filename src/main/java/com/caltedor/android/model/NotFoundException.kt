/*
 * Message-only exception, open for subclassing; the message may be null.
 */
package com.caltedor.android.model

open class NotFoundException(message: String?) : Exception(message)
