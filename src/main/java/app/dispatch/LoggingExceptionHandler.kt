/*
 * Coroutine exception handler that writes each uncaught throwable to the loader's logger under the
 * tag "RealImageLoader". It does nothing when that logger is null.
 */
package app.dispatch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.LogUtils

internal class LoggingExceptionHandler(
  key: CoroutineExceptionHandler.Key,
  private val imageLoader: ImageLoaderImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    imageLoader.logger?.let { LogUtils.logThrowable(it, "RealImageLoader", exception) }
  }
}
