/*
 * A suspend task that, when invoked with a coroutine scope, returns its stored string encoded by
 * Base64Utils.
 */
package app.addedit

import kotlinx.coroutines.CoroutineScope
import utils.Base64Utils

class EncodedValueTask(private val value: String) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        return Base64Utils.encode(value)
    }
}
