/*
 * Sets progressLiveData to true, switching to the main dispatcher because value may only be set
 * there.
 */
package facedetection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun spoofTimeOutDetected(viewModel: FaceDetectionViewModel) {
    withContext(Dispatchers.Main) {
        viewModel.progressLiveData.value = true
    }
}
