/*
 * A closed set of four sync states, each a single shared object.
 */
package api.requests

sealed class SyncStatus : ApiResource() {
    object IdleStatus : SyncStatus()
    object PausedStatus : SyncStatus()
    object RunningStatus : SyncStatus()
    object FailedStatus : SyncStatus()
}
