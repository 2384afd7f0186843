/*
 * Routes an intent that reaches DeepLinkHandlerActivity. A resolved link is routed directly, and a
 * NotFoundException falls back to a postponed link if the handler returns one. Any other failure
 * is logged and the activity is finished.
 */
package app.deeplink2

import android.content.Intent
import app.event.ErrorResult
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.view.launch.deeplinkentry.DeepLinkHandlerActivity

internal suspend fun DeepLinkHandlerActivity.handleDeepLinkContinuation(intent: Intent) {
    val result = deepLinkHandler.resolveDeepLink(intent)
    when (result) {
        is SuccessResult -> DeepLinkHandlerActivity.route(this, result.data)
        is ErrorResult -> {
            when (result.exception) {
                is NotFoundException -> {
                    // When there is no postponed link, nothing is routed and the activity stays
                    // open, unlike in the other error branch.
                    deepLinkHandler.consumePostponedDeepLink()?.let { deepLinkType ->
                        DeepLinkHandlerActivity.route(this, deepLinkType)
                    }
                }
                else -> {
                    Logger.errorThrowable("DeepLinkHandlerActivity", result.exception)
                    finish()
                }
            }
        }
    }
}
