/*
 * Bridges a detection success listener back into a suspended coroutine, resuming it with a
 * DetectionSuccess that holds the contour list.
 */
package facedetect

import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.common.result.DetectionResult
import app.common.result.DetectionSuccess
import face.FaceContour

class SuccessForwarder<TResult>(
    val continuation: Continuation<DetectionResult<List<FaceContour>>>
) : OnSuccessListener<List<FaceContour>> {

    override fun onSuccess(result: List<FaceContour>?) {
        // The cast widens DetectionSuccess to the continuation's type; a null list is handed to
        // DetectionSuccess unchanged.
        @Suppress("UNCHECKED_CAST")
        continuation.resume(DetectionSuccess(result) as DetectionResult<List<FaceContour>>)
    }
}
