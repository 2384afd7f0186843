/*
 * Contract for recording authentication events; implementations decide where each event goes.
 */
package app.analytics

interface AnalyticsLogger {
    fun logEvent(eventType: AuthEvent)
}
