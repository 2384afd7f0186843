/*
 * A WorkManager coroutine worker that runs the remote-config fetch use case once per execution and
 * turns its outcome into the worker result. A SuccessResult becomes Result.success() and an
 * ErrorResult becomes Result.failure(), so WorkManager does not retry a failed fetch.
 */
package com.caltedor.android.bll.location

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.event.ErrorResult
import app.event.SuccessResult
import app.remoteconfig.FetchFirebaseRemoteConfig
import app.remoteconfig.ParamFetchFirebaseRemoteConfig
import app.workflow.Logger

class FirebaseRemoteConfigWorker(private val appContext: Context,
                                 params: WorkerParameters, private val fetchFirebaseRemoteConfig: FetchFirebaseRemoteConfig) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        Logger.debug("FirebaseRemoteConfigWorker", "FirebaseRemoteConfigWorker called")
        // The worker suspends until the fetch returns, and the parameter object is always built
        // with true.
        fetchFirebaseRemoteConfig.execute(ParamFetchFirebaseRemoteConfig(true)).also { result ->
            return when(result){
                is SuccessResult -> {
                    Result.success()
                }
                is ErrorResult -> {
                    Result.failure()
                }
            }
        }
    }


}
