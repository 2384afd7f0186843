/*
 * Sets each FingerData's filePath in place from the dialog's fileManager, using the dialog's
 * context.
 */
package app.fielddesc.dialog

import com.caltedor.datamodel.FingerData

class SetFilePathsCoroutine(val list: ArrayList<FingerData>, val dialog: ScheduleDetailDialog) {
    fun invoke() {
        list.forEach {
            it.filePath = dialog.fileManager.getFilePath(dialog.requireContext(), it)
        }
    }
}
