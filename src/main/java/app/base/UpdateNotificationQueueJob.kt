package app.base

import app.domain.usecase.ParamCheckUpdateNotificationQueue
import app.session.AppDataCache
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Lets the notification queue go on past the notification of [type] for the current app.
 */
class UpdateNotificationQueueJob(
    private val viewModel: AppBaseViewModel,
    private val type: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateNotificationQueue.execute(ParamCheckUpdateNotificationQueue(type, AppDataCache.currentApp?.id))
    }
}
