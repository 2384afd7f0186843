package barcode.scanner

import com.otaliastudios.cameraview.frame.Frame
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hands [frame] to the scanner's view model unless a frame is still being processed, as the
 * coroutine block the Java frame launcher runs.
 */
class FrameProcessingCoroutine(
    private val fragment: BarCodeScannerFragment,
    private val frame: Frame,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!fragment.isProcessing)
            fragment.isProcessing = fragment.viewModel.process(frame)
    }
}
