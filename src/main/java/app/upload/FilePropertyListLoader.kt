package app.upload

/**
 * Organize suspend function calls to manipulate cloud file property list properly
 */
class FilePropertyListLoader(
    private val viewModel: FilePropertyPreviewViewModel,
    private val input: Any?
) {

    /**
     * Loads the file property list for the input and publishes it.
     */
    suspend fun execute() {
        // The observer starts this only for a non-null input.
        val list = viewModel.getFilePropertyViewList.execute(input!!)
        // Show list
        viewModel.propertyListLiveData.value = list
    }
}
