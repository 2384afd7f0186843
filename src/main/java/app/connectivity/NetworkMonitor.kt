package app.connectivity

/**
 * Contract for connectivity sources: a current-state query, a change listener and teardown.
 */
interface NetworkMonitor {
    interface NetworkStateListener {
        fun onStateChanged(connected: Boolean)
    }

    fun isConnected(): Boolean
    fun shutdown()

    companion object {
        const val DEFAULT_STATE = 0
    }
}
