/*
 * Exception type whose only payload is the message it is given.
 */
package com.caltedor.android.model

 class NetworkException(
     message: String) : Exception(message)
