/*
 * Implements the handler contract, leaving URI extraction to fetchUri and URI parsing to
 * parseDeepLink, both supplied by subclasses. At most one postponed link is kept, in
 * pendingDeepLink. resolveDeepLink calls fetchUri and then parseDeepLink, and turns any Exception
 * from either step into an ErrorResult instead of throwing.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.deeplink.DeepLinkType

abstract class DeepLinkManagerBase: DeepLinkHandler {
    var pendingDeepLink: DeepLinkType? = null

    private suspend fun resolveFromIntent(intent: Intent): Result<DeepLinkType> {
        return try {
            val uri = try {
                fetchUri(intent)
            } catch (e: Exception) {
                // Any failure while fetching the URI is rethrown as NotFoundException, with the
                // original exception's text as its message.
                throw NotFoundException(e.toString())
            }
            Logger.debug("DeepLinkManagerAbs", "deep link found : $uri")

            val deepLinkType = parseDeepLink(uri)
            Logger.debug("DeepLinkManagerAbs", "deep link type : $deepLinkType")

            SuccessResult(deepLinkType)
        } catch (e: Exception) {
            Logger.warnThrowable("DeepLinkManagerAbs", e)
            ErrorResult(e)
        }
    }

    override fun hasPostponedDeepLink(): Boolean {
        return pendingDeepLink != null
    }

    override suspend fun savePostponedDeepLink(deepLinkType: DeepLinkType) {
        Logger.debug("DeepLinkManagerAbs", "postponed deep link added : $deepLinkType")
        pendingDeepLink = deepLinkType
    }

    /**
     * Read-then-clear: the first call after a save returns the link, and a second call returns
     * null.
     */
    override fun consumePostponedDeepLink(): DeepLinkType? {
        val deepLinkType = pendingDeepLink
        if (deepLinkType != null) {
            pendingDeepLink = null
        }
        return deepLinkType
    }

    override suspend fun resolveDeepLink(intent: Intent): Result<DeepLinkType> {
        return resolveFromIntent(intent)
    }

    /**
     * A null return is passed straight on to parseDeepLink, which decides how to treat it.
     */
    abstract suspend fun fetchUri(intent: Intent): Uri?

    @Throws(NotFoundException::class)
    abstract fun parseDeepLink(uri: Uri?): DeepLinkType
}
