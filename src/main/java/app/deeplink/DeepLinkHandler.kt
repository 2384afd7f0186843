/*
 * Contract for resolving an Intent into a DeepLinkType and holding one postponed link until it is
 * consumed.
 */
package app.deeplink

import android.content.Intent
import app.event.Result
import com.caltedor.android.model.deeplink.DeepLinkType

interface DeepLinkHandler {
    fun hasPostponedDeepLink(): Boolean
    suspend fun savePostponedDeepLink(deepLinkType: DeepLinkType)
    suspend fun resolveDeepLink(intent: Intent): Result<DeepLinkType>
    fun consumePostponedDeepLink(): DeepLinkType?
}
