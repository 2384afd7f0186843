/*
 * Passes the string through Base64Utils.encode and returns the result, as a block a coroutine can
 * run.
 */
package com.caltedor.android.view.search.fragment

import kotlinx.coroutines.CoroutineScope
import utils.Base64Utils

class StringConversionCoroutine(private val value: String) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        return Base64Utils.encode(value)
    }
}
