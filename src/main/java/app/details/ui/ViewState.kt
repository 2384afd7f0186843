/*
 * Two stateless UI states, Loading and Error, carrying no data.
 */
package app.details.ui

sealed class ViewState {
    object Loading : ViewState()
    object Error : ViewState()
}
