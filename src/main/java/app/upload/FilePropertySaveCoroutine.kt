package app.upload

import com.caltedor.android.model.FileProperty

import app.event.SingleEvent

/**
 * Coroutine object to start a save file property process.
 */
class FilePropertySaveCoroutine(
    private val viewModel: FilePropertyPreviewViewModel,
    private val properties: ArrayList<FileProperty>
) {

    /**
     * Builds a cloud file from the property list and publishes it.
     */
    suspend fun execute() {
        // The list is passed as given, so an empty list goes through unchanged.
        val cloudFile = viewModel.getCloudFileFromPropertyList.execute(properties)
        // Publish the resulting cloud file
        viewModel.cloudFileLiveData.value = SingleEvent(cloudFile)
    }
}
