package app.addedit

import com.caltedor.datamodel.FingerData
import kotlinx.coroutines.CoroutineScope

import java.util.ArrayList

/** Stores each finger entry through the fragment's file manager and records the resulting path. */
class FilePathUpdater(
    private val list: ArrayList<FingerData>,
    private val fragment: AutoSaveFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs sequentially in the caller's coroutine; the scope argument is unused, so entries are
     * saved one after another in list order.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        for (fingerData in list) {
            // Overwrites each entry's filePath in place; requireContext throws if the fragment is
            // detached mid-loop.
            fingerData.filePath = fragment.fileManager.saveFingerData(fragment.requireContext(), fingerData)
        }
    }
}
