/*
 * Runs detachUser on the id in scope and posts its result to uploadResponse.
 */
package app.details.viewmodel

import kotlinx.coroutines.launch

fun DetailsViewModel.removeLoginAccess(id: String) = scope.launch {
    uploadResponse.postValue(detachUser.execute(id))
}
