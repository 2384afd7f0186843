package autosave

import com.caltedor.datamodel.FingerData
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves and stores the local file path of every given record.
 */
class SetFilePathsCoroutine(
    private val files: ArrayList<FingerData>,
    private val dialog: AutoSaveSearchDialog
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs sequentially over the list and mutates each record in place; an empty list does
     * nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        for (file in files) {
            file.filePath = dialog.fileManager.getFilePath(dialog.lifecycleActivity, file)
        }
    }
}
