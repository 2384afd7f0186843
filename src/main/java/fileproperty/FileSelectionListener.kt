/*
 * A host implements this callback to receive the CloudFile that the property preview emits.
 */
package fileproperty

import com.caltedor.android.model.CloudFile

interface FileSelectionListener {
    fun onFileSelected(file: CloudFile)
}
