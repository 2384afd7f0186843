/*
 * Exception type whose only payload is a non-null message string.
 */
package com.caltedor.android.model

class NotImplementedException(message: String) : Exception(message)
