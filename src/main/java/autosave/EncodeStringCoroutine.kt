/*
 * Suspend function object that ignores its scope and returns the held text encoded with
 * Base64Utils.
 */
package autosave

import utils.Base64Utils
import kotlinx.coroutines.CoroutineScope

class EncodeStringCoroutine(private val text: String) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = Base64Utils.encode(text)
}
