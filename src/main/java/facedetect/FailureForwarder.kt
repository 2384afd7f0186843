/*
 * Bridges a detection failure listener back into a suspended coroutine, resuming it with a
 * DetectionFailure that wraps the exception instead of throwing it.
 */
package facedetect

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.common.result.DetectionFailure
import app.common.result.DetectionResult
import face.FaceContour

class FailureForwarder(
    val continuation: Continuation<DetectionResult<List<FaceContour>>>
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        continuation.resume(DetectionFailure(exception))
    }
}
