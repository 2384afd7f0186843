package com.caltedor.android.view.launch.deeplinkentry

import android.content.Intent
import app.deeplink.DeepLinkHandler
import app.event.ErrorResult
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.model.deeplink.DeepLinkType

/**
 * Resolves the link in [intent] and routes [activity] to it; a link that cannot be resolved
 * closes the activity.
 */
internal suspend fun DeepLinkHandler.handleDeepLink(activity: DeepLinkHandlerActivity, intent: Intent) {
    when (val result = resolveDeepLink(intent)) {
        is SuccessResult<*> -> DeepLinkHandlerActivity.route(activity, result.data as DeepLinkType)
        is ErrorResult -> {
            Logger.errorThrowable("DeepLinkHandlerActivity", result.exception)
            activity.finish()
        }
    }
}
