package app.callbacks

/**
 * A host that the add/edit form asks to refresh once its record is done.
 */
interface Refreshable {
    fun refresh()
}
