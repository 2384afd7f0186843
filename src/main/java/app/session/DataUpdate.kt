/*
 * Declares a single suspending init entry point for running data updates.
 */
package app.session

interface DataUpdate {
    suspend fun init()
}
