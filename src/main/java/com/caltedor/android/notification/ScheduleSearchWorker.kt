/*
 * Runs two use cases in order, schedules first and their events second, then reports success.
 */
package com.caltedor.android.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.schedule.RetrieveScheduleEvents
import app.schedule.RetrieveSchedulesUseCase

/**
 * Reloads the schedules and then their events from the server.
 */
class ScheduleSearchWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val retrieveScheduleEvents: RetrieveScheduleEvents,
    private val retrieveSchedules: RetrieveSchedulesUseCase
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        retrieveSchedules.execute(Any())
        retrieveScheduleEvents.execute(Any())
        // The use cases' results are not inspected, so the work succeeds whenever both calls
        // return without throwing.
        return Result.success()
    }
}
