/*
 * Suspend function object that deletes the view model's fixed audio file on the IO dispatcher,
 * ignoring the passed scope.
 */
package app.recording.viewmodel

import app.base.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class DeletePrimaryAudio(private val viewModel: RecordAudioViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(AppDispatchers.ioDispatcher) {
            // The delete result is discarded, so a missing file fails silently.
            viewModel.audioFile.delete()
        }
    }
}
