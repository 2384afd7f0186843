/*
 * Holds the client id and app id that identify a requested app.
 */
package app.main

data class AppConfigData(
    var clientId: Long,
    var appId: String,
)
