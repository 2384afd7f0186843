/*
 * Exception that carries a field name, which may be null, along with its message.
 */
package com.caltedor.android.model

class CircularExpressionFoundException(val fieldName: String?, message: String) : Exception(message)
