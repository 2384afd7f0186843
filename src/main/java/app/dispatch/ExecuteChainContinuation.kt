package app.dispatch

import coil.intercept.Interceptor.Chain
import coil.request.ImageRequest
import coil.request.ImageResult

/**
 * Coroutine body that passes [request] through [chain].
 */
class ExecuteChainContinuation(
  val chain: Chain,
  val request: ImageRequest,
) {
  /**
   * The result, or any exception, comes straight from the chain's proceed call.
   */
  suspend fun execute(): ImageResult = chain.proceed(request)
}
