/*
 * Resumes the scan coroutine with an ErrorResult wrapping the task's exception when barcode
 * scanning fails; a continuation can be resumed only once.
 */
package app.barcode

import app.event.ErrorResult
import app.event.Result
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResultFailureListener(
    private val continuation: Continuation<Result<List<Barcode>>>,
) :
    OnFailureListener {

    override fun onFailure(exception: Exception) {
        continuation.resume(ErrorResult(exception))
    }

}
