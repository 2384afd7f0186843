/*
 * Screen states: success with non-null data, loading with optional data, or error.
 */
package app.event

sealed class UiState<out T> {
    data class Success<out T : Any>(val data: T) : UiState<T>()
    data class Loading<out T>(val data: T? = null) : UiState<T>()
    data class Error(val exception: Exception) : UiState<Nothing>()
}
