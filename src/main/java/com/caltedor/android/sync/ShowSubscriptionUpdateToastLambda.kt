/*
 * Suspend function object that ignores its CoroutineScope and shows a short toast of
 * update_subscription_information_msg using the given SyncDataWorker's appContext.
 */
package com.caltedor.android.sync

import android.widget.Toast
import com.caltedor.android.R
import kotlinx.coroutines.CoroutineScope

class ShowSubscriptionUpdateToastLambda(
    private val worker: SyncDataWorker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(worker.appContext, R.string.update_subscription_information_msg, Toast.LENGTH_SHORT).show()
    }
}
