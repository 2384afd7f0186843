package app.filepicker

import app.repository.FileSelectionListener

/**
 * Host callbacks for the repository viewer: back, done, plus file selection.
 */
interface RepositoryActions : FileSelectionListener {
    fun onBackRequested()
    fun onDoneRequested()
}
