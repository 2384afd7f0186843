/*
 * Shows a live camera preview that hands frames to a BarcodeViewModel, and also lets the user pick
 * a stored image to scan instead. Results go back to the host activity through
 * BarCodeResultListener. onAttach requires the host to implement that listener, and onDetach
 * clears it. onViewCreated gets the view model, chooses the camera side and switches sides if the
 * chosen one is missing, then attaches the frame processor, which onDestroyView removes. Scan
 * outcomes come back from the view model's scanResult and pass through onBarcodeScanned.
 */
package barcode.scanner

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.base.BaseFragment
import app.event.SuccessResult

import barcode.viewmodel.BarcodeViewModel

import com.caltedor.android.R
import com.caltedor.android.model.SharedPreferenceUtils
import com.caltedor.android.view.capture.CaptureActivity
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.frame.FrameProcessor

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_bar_code_scanner.*
import kotlinx.coroutines.launch

class BarCodeScannerFragment : BaseFragment() {

    var resultListener : BarCodeResultListener? = null

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory

    lateinit var viewModel: BarcodeViewModel

    /**
     * Holds the last value returned by viewModel.process; while it is true, incoming frames are
     * skipped.
     */
    var isProcessing = false

    var isParentSearch = false

    // only one frame is handed to the view model at a time
    private val processor = FrameProcessor { frame ->
        lifecycleScope.launch {
            // The check and the assignment both run inside a lifecycleScope coroutine, so a frame
            // that arrives while this is true is dropped instead of queued.
            if(!isProcessing)
                isProcessing = viewModel.process(frame)
        }
    }

    fun openCaptureActivity() {
        val intent = Intent(context, CaptureActivity::class.java)
        // Request code 101 is the one the branch in onActivityResult matches.
        intent.putExtra("ImageSource", 2)
        intent.putExtra("MultipleAllowed",false)
        startActivityForResult(intent, 101)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            101 -> {
                // A missing path, or a path whose file does not exist, shows the scan_valid_qr
                // toast instead of running detection.
                val imagePath = data?.getStringExtra("_data")
                if (imagePath != null && File(imagePath).exists()) {
                    lifecycleScope.launch { viewModel.detectBarcodeFromGallery(
                        InputImage.fromFilePath(requireContext(), Uri.fromFile(File(imagePath)))
                    ) }
                } else {
                    Toast.makeText(requireContext(), R.string.scan_valid_qr, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any context that does not implement the listener throws, so resultListener
        // is never null while attached.
        if(context !is BarCodeResultListener) {
            throw IllegalArgumentException("Host Activity MUST Implement BarCodeResultListener")
        } else {
            resultListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle this defaults to false.
        isParentSearch = arguments?.getBoolean("IsParentSearch") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_bar_code_scanner,
            container,
            false
        )
    }


    override fun onDestroyView() {
        // The processor is removed and the lifecycle owner cleared before super, so the camera is
        // detached from this fragment while the view is being torn down.
        cameraView.removeFrameProcessor(processor)
        cameraView.setLifecycleOwner(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        resultListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(BarcodeViewModel::class.java)

        viewModel.setupScanner()

        // Any result that is not a SuccessResult becomes null, which onBarcodeScanned reports as a
        // cancellation.
        viewModel.scanResult.observe(viewLifecycleOwner, Observer { onBarcodeScanned(if (it is SuccessResult) it.data else null) })

        // A parent search always starts on the front camera and ignores the stored preference.
        if(isParentSearch) {
            viewModel.cameraFacing = Facing.FRONT
        } else {
            // The preference defaults to 1, which gives BACK. A stored 0 gives FRONT, and every
            // other value gives BACK.
            viewModel.cameraFacing = (
                when(SharedPreferenceUtils.retrieveFromPreference(
                    viewModel.context, "SPAppSettings", "KeyBarcodeFacing",
                    1
                )) {
                    0 -> Facing.FRONT
                    else -> Facing.BACK
                }
            )
        }

        // Example: the preference says BACK on a device with only a front camera, so this switches
        // to FRONT and returns early. The no-camera toast is reached only when the chosen side is
        // reported present.
        fun checkCamera () {
            if (viewModel.cameraFacing == Facing.BACK && !CameraUtils.hasCameraFacing(requireContext(), Facing.BACK)) {
                //use front
                viewModel.cameraFacing = Facing.FRONT
                return
            }

            if (viewModel.cameraFacing == Facing.FRONT && !CameraUtils.hasCameraFacing(requireContext(), Facing.FRONT)) {
                //use back
                viewModel.cameraFacing = Facing.BACK
                return
            }

            if (!CameraUtils.hasCameras(requireContext()) ) {
                Toast.makeText(context, getString(R.string.no_camera_found), Toast.LENGTH_LONG).show()
            }
        }

        checkCamera()

        // Ties opening and closing the camera to this fragment's lifecycle.
        cameraView.setLifecycleOwner(this)
        cameraView.apply {
            facing = viewModel.cameraFacing

            playSounds = false

            addFrameProcessor(processor)
        }

        // For a 401×600 overlay, the integer division gives 200 and 300, so focus starts at (200f,
        // 300f).
        scannerOverlay.run {
            // focus on the center of the scanner overlay
            (width / 2).toFloat() to (height / 2).toFloat()
        }.let {
            cameraView.startAutoFocus(it.first, it.second)
        }

        scanPhotosbutton
            .setOnClickListener { openCaptureActivity() }
    }

    /**
     * After onDetach the listener is null, so the result is silently dropped.
     */
    private fun onBarcodeScanned (barcode: Barcode?) {
        if(barcode == null) {
            resultListener?.onScanCancelled()
        } else
            resultListener?.onBarcodeScanned(barcode)
    }

    interface BarCodeResultListener {
        fun onBarcodeScanned(barcode: Barcode)
        fun onScanCancelled()
    }
}
