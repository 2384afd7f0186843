package com.caltedor.android.view.search.fragment

import android.content.Context
import app.storage.AppDirectories
import com.caltedor.datamodel.FingerData
import kotlinx.coroutines.CoroutineScope
import java.io.File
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
            file.filePath = fragment.fileManager.getFilePath(fragment.lifecycleActivity!!, file)
        }
    }
}

/** Where the image of this finger is stored: the file saveFingerData writes for its position. */
fun AppDirectories.getFilePath(context: Context, finger: FingerData): String =
    File(File(context.filesDir, "fingerprints"), "finger_${finger.identifier}").absolutePath
