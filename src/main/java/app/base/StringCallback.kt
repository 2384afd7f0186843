package app.base

/**
 * Receives a string from a screen part, such as the title its host should show.
 */
interface StringCallback {
    fun accept(value: String?)
}
