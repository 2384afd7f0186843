package app.customview

/**
 * Sealed state with exactly two singleton cases, so a when over it can be exhaustive.
 */
sealed class UiState{
    object UiStateOne: UiState()
    object UiStateTwo: UiState()
}
