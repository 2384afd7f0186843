package app.details.viewmodel

/**
 * Posts whatever detachUser returns for the given id to uploadResponse, so observers react to
 * success and failure alike.
 */
fun DetailsViewModel.removeLoginAccess(id: String) = launch {
    uploadResponse.postValue(detachUser.execute(id))
}
