/*
 * Coroutine block that flags a spoof by setting spoofLiveData to true, so LiveData requires it to
 * run on the main thread.
 */
package facedetection

import kotlinx.coroutines.CoroutineScope

class SpoofDetectedTask(
    private val viewModel: FaceDetectionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.spoofLiveData.value = true
    }
}
