/*
 * Exception that carries only a message and adds no fields or behavior.
 */
package com.caltedor.android.model

class UserNotFoundException(message: String) : Exception(message)
