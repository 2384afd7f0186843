/*
 * Identifies a client's app whose configuration is to be deleted.
 */
package app.main

data class DeleteAppConfigParam(
    val clientId: Long,
    val appId: String,
)
