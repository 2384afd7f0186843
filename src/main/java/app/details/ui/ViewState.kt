package app.details.ui

/**
 * Two-state marker with no data of its own.
 */
sealed class ViewState {
    object ViewStateFirst : ViewState()
    object ViewStateSecond : ViewState()
}
