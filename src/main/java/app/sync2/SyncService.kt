/*
 * Sync contract: register a listener, fetch data per request state, stop.
 */
package app.sync2

import app.sync.model.ParamWorkFlowData
import app.sync.model.RequestState

interface SyncService {
	fun setListener(listener: ParamWorkFlowData)
	suspend fun fetchData(requestState: RequestState)
	fun stop()
}
