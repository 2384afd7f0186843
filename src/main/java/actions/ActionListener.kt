package actions

import com.caltedor.android.model.CloudFile
import fileproperty.FileSelectionListener

/**
 * A host that acts on a file tapped in a repository list: a selected file goes to [onFileClicked].
 */
interface ActionListener : FileSelectionListener {
    fun onFileClicked(file: CloudFile)

    override fun onFileSelected(file: CloudFile) = onFileClicked(file)
}
