package com.caltedor.android.view.search.fragment

import com.caltedor.datamodel.FingerData
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

/**
 * Fills each FingerData's filePath in place through the fragment's file manager, using the
 * fragment's activity as the context.
 */
class FilePathSaver(
    private val files: ArrayList<FingerData>,
    private val fragment: EntitySearchFragment
) : suspend (CoroutineScope) -> Unit {
    // Stores the local file path of each captured fingerprint
    override suspend fun invoke(scope: CoroutineScope) {
        // Entries are changed one at a time; an empty list does nothing.
        for (file in files) {
            file.filePath = fragment.fileManager.getFilePath(fragment.getLifecycleActivity(), file)
        }
    }
}
