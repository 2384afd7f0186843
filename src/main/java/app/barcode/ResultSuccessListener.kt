/*
 * Resumes the scan coroutine with a SuccessResult when scanning succeeds, casting the task result
 * to a barcode list whatever TResult is declared as.
 */
package app.barcode

import app.event.Result
import app.event.SuccessResult
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResultSuccessListener<TResult>(
    private val continuation: Continuation<Result<List<Barcode>>>,
) :
    OnSuccessListener<TResult> {

    override fun onSuccess(barcodes: TResult) {
        // Resume the coroutine by returning a barcode list.
        continuation.resume(SuccessResult(data = barcodes as List<Barcode>))
    }

}
