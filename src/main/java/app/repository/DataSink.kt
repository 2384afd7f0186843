package app.repository

import app.session.AppDataCache

/**
 * This interface describe the sink for the persistable data on event.
 */
interface DataSink {
    /**
     * Called with the current app identification when an event should persist data.
     */
    suspend fun onEvent(appIdentification: AppDataCache.AppIdentification)
}
