package app.dispatch

import intercept.Chain
import request.ImageRequest
import request.ImageResult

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
