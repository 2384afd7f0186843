/*
 * Decodes one NV21 camera frame into a barcode on the AppDispatchers default dispatcher. The frame
 * bytes are wrapped in an InputImage and handed to the scanner. ResultSuccessListener and
 * ResultFailureListener bridge the callback-based scan task into the coroutine by resuming it with
 * a SuccessResult list or an ErrorResult. That list is then reduced to a single barcode.
 */
package app.barcode

import android.content.res.Resources
import android.graphics.ImageFormat
import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.Mapping
import app.event.Result
import app.event.SuccessResult
import app.workflow.Logger
import com.google.mlkit.vision.barcode.common.Barcode
import scanner.BarcodeScanner
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import com.google.mlkit.vision.common.InputImage

class DetectBarCodeUseCase(private val detector: BarcodeScanner) :
    Mapping<DetectParams, Result<Barcode?>>() {

    override suspend fun execute(params: DetectParams): Result<Barcode?> {

        return withContext(AppDispatchers.defaultDispatcher) {

            // The NV21 constant tells the scanner how to read the bytes; width, height and
            // rotation come straight from the params.
            val image = InputImage.fromByteArray(
                params.data,
                params.frameWidth, params.frameHeight,
                params.frameRotation, ImageFormat.NV21
            )

            // Suspends until one of the two listeners resumes the continuation.
            val result = suspendCoroutine<Result<List<Barcode>>> { continuation ->
                detector.scan(image).addOnSuccessListener(ResultSuccessListener(continuation))
                    .addOnFailureListener(ResultFailureListener(continuation))
            }

            when (result) {
                is SuccessResult -> {
                    // First barcode with a non-empty value wins
                    result.data.forEach {
                        val rawValue = it.rawValue
                        if (!rawValue.isNullOrEmpty()) {
                            Logger.info(TAG, rawValue)
                            return@withContext SuccessResult(it)
                        }
                    }
                    return@withContext ErrorResult(Resources.NotFoundException())
                }
                is ErrorResult -> {
                    return@withContext ErrorResult(result.exception)
                }
            }
        }
    }

    private companion object {
        const val TAG = "DetectBarCode"
    }
}
