/*
 * Wraps a message and an underlying exception, passed to Exception as message and cause.
 */
package com.caltedor.android.model.vimeo

data class VimeoException(val msg: String, val e: Exception) : Exception(msg, e)
