/*
 * Declares the callback through which a host receives a RepoFileOptionDialog choice.
 */
package app.filepicker

interface FileOptionListener {
    fun onFileOptionSelected(option: RepoFileOptionDialog.FileOptionResult)
}
