package app.filepicker

import fileproperty.FileSelectionListener

/**
 * Host callbacks for the repository viewer: back, done, plus file selection.
 */
interface RepositoryActions : FileSelectionListener {
    fun onBackRequested()
    fun onDoneRequested()
}
