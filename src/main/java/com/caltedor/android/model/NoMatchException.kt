/*
 * Message-only exception, internal so it is visible only within its module.
 */
package com.caltedor.android.model

internal class NoMatchException(message: String) : Exception(message)
