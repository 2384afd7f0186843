/*
 * Exception subclass that only forwards a nullable message.
 */
package com.caltedor.android.model

class SyncAddException(message: String?): Exception(message)
