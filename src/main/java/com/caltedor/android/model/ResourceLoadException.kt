/*
 * Open exception that carries only a message, which may be null.
 */
package com.caltedor.android.model

open class ResourceLoadException(message: String?) : Exception(message)
