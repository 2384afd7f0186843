/*
 * Wraps any Throwable in an IOException so callers that handle I/O errors also catch
 * authentication failures.
 */
package com.alderen.oauth2.helper

import java.io.IOException

class AuthenticationException(e: Throwable) : IOException(e)
