package facedetection

import kotlinx.coroutines.CoroutineScope
import com.otaliastudios.cameraview.frame.Frame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FrameProcessor(private val fragment: FaceDetectionFragment, private val frame: Frame) : suspend (CoroutineScope) -> Unit {

    /** Runs as a coroutine block launched in [scope] (the Java callers start it that way). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Frame work runs on the Default dispatcher; the caller resumes only after it completes.
        withContext(Dispatchers.Default) { processFrame(frame, fragment.viewModel) }
    }
}
