package app.details.viewmodel

import autosave.FieldValueEvent
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.UIField

/**
 * Removes [fileData] from the files of multimedia [field] and saves the record with the files
 * left; the profile picture follows the first remaining file.
 */
fun DetailsViewModel.removeMultimediaFile(
    field: UIField,
    fileData: MultimediaFileViewData,
    files: ArrayList<MultimediaFileViewData>
) {
    val remaining = files.filter { it.id != fileData.id }.mapTo(ArrayList()) { it.url }
    val fields = hashMapOf<String, Any?>(field.name to remaining)
    updateProfilePicture(fields, field, remaining)
    updateUiControlInput(FieldValueEvent(field, fields))
}
