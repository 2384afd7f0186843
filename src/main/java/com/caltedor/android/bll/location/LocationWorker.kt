/*
 * A WorkManager coroutine worker that runs the location-information use case with a bare Any()
 * argument. It ignores what the use case returns and reports success once the call completes.
 */
package com.caltedor.android.bll.location

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import location.check.GetLocationInformationUseCase

class LocationWorker(private val appContext: Context,
                     params: WorkerParameters, private val getLocationInformation: GetLocationInformationUseCase) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        getLocationInformation.execute(Any())
        return Result.Success()
    }
}
