/*
 * Open exception built from a message or by wrapping another Throwable as its cause.
 */
package com.caltedor.android.model

open class LocalException : Exception {
    constructor(message: String) : super(message)
    constructor(e: Throwable) : super(e)
}
