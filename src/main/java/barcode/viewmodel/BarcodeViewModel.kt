package barcode.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.barcode.DetectBarCodeUseCase
import app.barcode.DetectParams
import app.base.BaseViewModel
import camera.CameraFacing
import com.caltedor.android.model.FailureDispatcher
import com.caltedor.android.model.SuccessDispatcher
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import frame.FaceFrame
import image.VisionImage
import scanner.BarcodeScanner
import scanner.ScanOptions
import scanner.ScanResult
import app.workflow.Logger

/**
 * Holds the barcode scanner and detect use case; both are lateinit and must be assigned before
 * detect, onCleared or a gallery scan, or access throws.
 */
class BarcodeViewModel(private val context: Context) : BaseViewModel() {

    lateinit var scanner: BarcodeScanner
    lateinit var detectBarCode: DetectBarCodeUseCase
    private val scanOptions = ScanOptions(0, null)

    val scanResult =  MutableLiveData<Result<ScanResult>>()
    var cameraFacing = CameraFacing.FRONT

    override fun onCleared() {
        scanner.close()
        super.onCleared()
    }

    /**
     * Returns true only when the use case succeeds and the result is posted; an error result is
     * logged and yields false.
     */
    suspend fun detect(frame: FaceFrame) : Boolean{
        // Each frame property is read after its own ensureAvailable call, so size, rotation and
        // pixel data are each fetched from an available frame.
        val size = frame.ensureAvailable().let {
            frame.size
        }
        val rotationDegree = frame.ensureAvailable().let {
            frame.rotation
        }
        val byteArray = frame.ensureAvailable().let {
            frame.getData<ByteArray>()
        }
        val param = DetectParams(rotationDegree, byteArray, size.width, size.height)
        val result = detectBarCode.execute(param)
        return when (result) {
            is SuccessResult -> {
                // postValue rather than value, since this suspend function may resume off the main
                // thread.
                scanResult.postValue(result)
                true
            }
            is ErrorResult -> {
                Logger.debug("BarcodeViewModel", result.exception.toString())
                false
            }
        }
    }

    suspend fun detectBarcodeFromGallery(inputImage: VisionImage) {
        // Results reach observers through the dispatchers, not through scanResult, and this
        // returns before the scan completes.
        scanner.scan(inputImage)
            .addOnSuccessListener(SuccessDispatcher(this))
            .addOnFailureListener(FailureDispatcher(this))
    }
}
