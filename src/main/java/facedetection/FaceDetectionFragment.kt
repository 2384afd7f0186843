package facedetection

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.caltedor.android.R
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.frame.FrameProcessor as CameraFrameProcessor
import config.ConfigUtils
import face.FaceDetector
import face.FaceDetectorOptions
import facedetect.DetectFacesUseCase
import facedetect.GetSampledBitmapUseCase
import kotlinx.coroutines.launch

/**
 * The face capture screen's camera part: it hands each camera frame to the face detection view
 * model (through [FrameProcessor]), shows the overlay, the captured poses and the instructions,
 * reads them out when speech is on, and reports the outcome to its host, a [DetectionListener].
 * The host's arguments say which pose to ask for ("SourceId": FRONT, LEFT, RIGHT or AUTO) and
 * whether the spoof check and the detection timeout run.
 */
class FaceDetectionFragment : Fragment() {

    lateinit var viewModel: FaceDetectionViewModel

    @JvmField
    var listener: DetectionListener? = null

    @JvmField
    var textToSpeech: TextToSpeech? = null

    /** The overlay bitmap shown last; recycled when the next one replaces it. */
    @JvmField
    var previewBitmap: Bitmap? = null

    /** The raw Lottie resource loaded in the instruction animation, 0 before any. */
    @JvmField
    var currentAnimation = 0

    /** Colour of the instruction text and direction arrow, as the overlay lines. */
    @JvmField
    var instructionColor = Color.WHITE

    /** Frames are taken one at a time: a frame arriving while one is processed is dropped. */
    private var processing = false

    private val processor = CameraFrameProcessor { frame ->
        if (processing) return@CameraFrameProcessor
        processing = true
        lifecycleScope.launch {
            try {
                FrameProcessor(this@FaceDetectionFragment, frame)()
            } finally {
                processing = false
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? DetectionListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_face_detection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(FaceDetectionViewModel::class.java)
        // Contours are needed for the pose checks; landmarks and classification are not.
        viewModel.faceDetector = FaceDetector(FaceDetectorOptions(1, 2, 1, 1, false, 0.15f))
        viewModel.cameraController = DetectFacesUseCase(viewModel.faceDetector)
        viewModel.cameraManager = GetSampledBitmapUseCase()
        arguments?.let {
            viewModel.source = it.getString("SourceId") ?: "AUTO"
            viewModel.cameraSource = viewModel.source
        }
        viewModel.speechEnabled = androidx.preference.PreferenceManager
            .getDefaultSharedPreferences(requireContext()).getBoolean("should_read_out", false)
        viewModel.cameraFacing = ConfigUtils.getInt(requireContext(), "camera_facing_sp", 0)
        textToSpeech = TextToSpeech(requireContext(), TtsInitListener(this))
        // The overlay: a dark mask with a clear circle for the face, and the face outline.
        viewModel.lineColor = Color.WHITE
        viewModel.captureColor = Color.GREEN
        viewModel.strokeColor = Color.argb(0xB0, 0, 0, 0)
        viewModel.linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = viewModel.lineColor }
        viewModel.solidPaint = Paint().apply { style = Paint.Style.FILL; color = viewModel.strokeColor }
        viewModel.transparentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        viewModel.completeLiveData.observe(viewLifecycleOwner, FaceDetectionObserver(this, 0))
        viewModel.feedbackLiveData.observe(viewLifecycleOwner, FaceDetectionObserver(this, 1))
        viewModel.preparedLiveData.observe(viewLifecycleOwner, FaceDetectionObserver(this, 2))
        viewModel.spoofLiveData.observe(viewLifecycleOwner, FaceDetectionObserver(this, 3))
        viewModel.faceStateLiveData.observe(viewLifecycleOwner, FaceDetectionObserver(this, 5))
        viewModel.progressLiveData.observe(viewLifecycleOwner, FaceDetectionObserver(this, 4))
        viewModel.readyLiveData.observe(viewLifecycleOwner, FaceDetectionObserver(this, 7))
        viewModel.previewLiveData.observe(viewLifecycleOwner, FaceDetectionObserver(this, 8))
        viewModel.captureBitmapLiveData.observe(viewLifecycleOwner, FaceDetectionObserver(this, 9))
        viewModel.captureLiveData.observe(viewLifecycleOwner, FaceDetectionObserver(this, 10))
        viewModel.sourceChangedLiveData.observe(viewLifecycleOwner, FaceDetectionObserver(this, 11))

        view.findViewById<View>(R.id.faceStraightPhotoClose)?.setOnClickListener(CaptureControlClickListener(this, 0))
        view.findViewById<View>(R.id.faceLeftPhotoClose)?.setOnClickListener(CaptureControlClickListener(this, 1))
        view.findViewById<View>(R.id.faceRightPhotoClose)?.setOnClickListener(CaptureControlClickListener(this, 2))
        view.findViewById<View>(R.id.switchCameraButton)?.setOnClickListener(CaptureControlClickListener(this, 3))
        view.findViewById<View>(R.id.speakerButton)?.setOnClickListener(CaptureControlClickListener(this, 4))
        updateSpeakerIcon()

        view.findViewById<CameraView>(R.id.cameraView).apply {
            setLifecycleOwner(viewLifecycleOwner)
            facing = viewModel.cameraFacingMode
            addFrameProcessor(processor)
        }
    }

    override fun onDestroyView() {
        view?.findViewById<CameraView>(R.id.cameraView)?.removeFrameProcessor(processor)
        textToSpeech?.shutdown()
        textToSpeech = null
        super.onDestroyView()
    }

    /** Whether every pose asked for has been captured. */
    fun allPhotosTaken(): Boolean = when (viewModel.source) {
        "FRONT" -> viewModel.straightCaptured
        "LEFT" -> viewModel.leftCaptured
        "RIGHT" -> viewModel.rightCaptured
        else -> viewModel.straightCaptured && viewModel.leftCaptured && viewModel.rightCaptured
    }

    /** Shows speech as on or off on the speaker button. */
    fun updateSpeakerIcon() {
        view?.findViewById<ImageView>(R.id.speakerButton)?.isActivated = viewModel.speechEnabled
    }

    companion object {
        const val DEFAULT_STATE = 0
        const val INIT_MARKER = 0

        /**
         * Shows the instruction for a feedback code of the view model (1 straight, 2 left, 3 right,
         * 11, 12, 13 asked for front, left, other) and reads it out when speech is on; other codes
         * keep the current instruction.
         */
        @JvmStatic
        fun onStatusChanged(fragment: FaceDetectionFragment, status: Int?) {
            val text = when (status) {
                1, 11 -> fragment.getString(R.string.look_straight)
                2, 12 -> fragment.getString(R.string.look_left)
                3, 13 -> fragment.getString(R.string.look_right)
                else -> return
            }
            fragment.view?.findViewById<TextView>(R.id.lookStatusTextView)?.text = text
            fragment.textToSpeech?.let { fragment.viewModel.speak(text, it) }
        }
    }
}
