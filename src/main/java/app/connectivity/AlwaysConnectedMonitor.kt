package app.connectivity

/**
 * Reports a connection at all times and holds no resources, so shutdown has nothing to release.
 */
object AlwaysConnectedMonitor : NetworkMonitor {
    override fun isConnected(): Boolean = true

    override fun shutdown() {
        // no-op
    }
}
