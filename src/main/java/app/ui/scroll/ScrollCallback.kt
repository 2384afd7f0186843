package app.ui.scroll

/** Told which way a list is being scrolled. */
interface ScrollCallback {
    fun scrollUp()
    fun scrollDown()
}
