/*
 * Closed set of stateless process states: idle, loading and failed.
 */
package app.main

sealed class ProcessState {
    object IdleState : ProcessState()
    object LoadingState : ProcessState()
    object FailedState : ProcessState()
}
