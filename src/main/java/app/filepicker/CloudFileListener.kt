/*
 * Callback CloudFilePickerFragment uses to hand over the CloudFile the user picked.
 */
package app.filepicker

import com.caltedor.android.model.CloudFile

interface CloudFileListener {
    fun onFileSelected(any: CloudFile)
}
