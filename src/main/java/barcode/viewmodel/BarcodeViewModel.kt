/*
 * Wraps a barcode scanner for live camera frames and gallery images. Detections from frames are
 * published through scanResult. setupScanner must run before process, detectBarcodeFromGallery or
 * onCleared, because scanner and detectBarCode are lateinit and would otherwise throw on first
 * access. Camera frames go through DetectBarCodeUseCase as raw bytes plus size and rotation, while
 * gallery images are passed directly to the same scanner.
 */
package barcode.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.barcode.DetectBarCodeUseCase
import app.barcode.DetectParams
import app.base.BaseViewModel
import com.otaliastudios.cameraview.controls.Facing
import com.caltedor.android.model.FailureDispatcher
import com.caltedor.android.model.SuccessDispatcher
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import com.otaliastudios.cameraview.frame.Frame
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import scanner.BarcodeScanner
import scanner.ScanOptions
import app.workflow.Logger

class BarcodeViewModel(val context: Context) : BaseViewModel() {

    /**
     * Shared by the use case built in setupScanner and by the gallery path.
     */
    lateinit var scanner: BarcodeScanner
    lateinit var detectBarCode: DetectBarCodeUseCase
    private val scanOptions = ScanOptions(0, null)

    val scanResult =  MutableLiveData<Result<Barcode?>>()
    var cameraFacing = Facing.FRONT

    fun setupScanner() {
        scanner = BarcodeScanner(scanOptions)
        detectBarCode = DetectBarCodeUseCase(scanner)
    }

    override fun onCleared() {
        scanner.close()
        super.onCleared()
    }

    /**
     * Returns true only when the use case reports success; failures are logged and nothing is
     * posted.
     */
    suspend fun process(frame: Frame) : Boolean{
        val size = frame.size
        val rotationDegree = frame.rotation
        val byteArray = frame.getData<ByteArray>()
        val param = DetectParams(rotationDegree, byteArray, size.width, size.height)
        val result = detectBarCode.execute(param)
        return when (result) {
            is SuccessResult -> {
                // postValue is used so the result can be delivered from a background coroutine.
                scanResult.postValue(result)
                true
            }
            is ErrorResult -> {
                Logger.debug("BarcodeViewModel", result.exception.toString())
                false
            }
        }
    }

    /**
     * The outcome reaches the dispatcher listeners built on this view model rather than
     * scanResult.
     */
    suspend fun detectBarcodeFromGallery(inputImage: InputImage) {
        scanner.scan(inputImage)
            .addOnSuccessListener(SuccessDispatcher(this))
            .addOnFailureListener(FailureDispatcher(this))
    }
}
