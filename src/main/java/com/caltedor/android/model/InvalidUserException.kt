/*
 * Exception subclass carrying only a message, outside the data type hierarchy.
 */
package com.caltedor.android.model

class InvalidUserException(message: String) : Exception(message)
