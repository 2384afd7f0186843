package app.details.ui

/**
 * Two-state marker with no data of its own.
 */
internal sealed class ViewState {
    object ViewStateFirst : ViewState()
    object ViewStateSecond : ViewState()
}
