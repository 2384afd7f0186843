/*
 * Records a video with a CameraView tied to this fragment's lifecycle, starting capture as soon as
 * the camera opens and showing a running duration label. Camera events drive the flow. Recording
 * start swaps the start and stop icons and starts the once-per-second ticker, and recording end
 * swaps them back and cancels it. The finished result is stored in the activity-scoped
 * RecordVideoViewModel before countdownSeconds is set. Size, bit rate and duration limits are
 * applied in onViewCreated, and start and stop taps go to listener objects tagged with an action
 * code.
 */
package app.playback

import android.os.Bundle
import android.os.Handler
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.recordvideo.RecordVideoViewModel
import app.workflow.Logger
import com.caltedor.android.R
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Mode
import javax.inject.Inject

class RecordVideoFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: RecordVideoViewModel
    lateinit var cameraView: CameraView
    lateinit var startCameraRecordIv: ImageView
    lateinit var stopCameraRecordIv: ImageView
    lateinit var durationTv: TextView
    /**
     * Reset to 0 by startRecording. The label shows elapsedSeconds - 1.
     */
    var elapsedSeconds: Long = INITIAL_VALUE.toLong()
    val handler = Handler()

    // Ticks once per second while recording, updating the duration label.
    val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                // With MAX_DURATION 300000 the counter stops at 300, so the label freezes at
                // 04:59.
                if (elapsedSeconds * 1000 < MAX_DURATION) {
                    elapsedSeconds++
                }
                durationTv.text = DateUtils.formatElapsedTime(elapsedSeconds-1)
            } finally {
                // The finally block reposts even if updating the label throws. onVideoRecordingEnd
                // and onDestroy remove it.
                handler.postDelayed(this, 1000)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(RecordVideoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_record_video, container, false)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        // Detaches cameraCallback so no camera event reaches a destroyed fragment.
        cameraView.clearCameraListeners()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraView = view.findViewById(R.id.cameraView)
        startCameraRecordIv = view.findViewById<AppCompatImageView>(R.id.startCameraRecordIv)
        stopCameraRecordIv = view.findViewById<AppCompatImageView>(R.id.stopCameraRecordIv)
        durationTv = view.findViewById(R.id.durationTv)

        // The library opens and closes the camera with this owner's lifecycle, and each open
        // triggers onCameraOpened.
        cameraView.setLifecycleOwner(this)
        // The value is in bytes: 104857600 is 100 MiB.
        cameraView.videoMaxSize = MAX_SIZE
        cameraView.videoBitRate = BIT_RATE

        val cameraCallback = object : CameraListener() {
            override fun onCameraError(exception: CameraException) {
                Logger.error(TAG, exception.toString())
                // A camera failure is logged and reported through the shared view model.
                viewModel.elapsedSeconds.value = 2
            }

            override fun onCameraOpened(options: CameraOptions) {
                // Recording starts automatically on every camera open, with no tap needed.
                startRecording()
            }

            override fun onVideoRecordingStart() {
                startCameraRecordIv.visibility = View.GONE
                stopCameraRecordIv.visibility = View.VISIBLE
                // Calling run directly makes the first tick immediate: elapsedSeconds goes from 0
                // to 1 and the label shows 00:00.
                timerRunnable.run()
                Logger.debug(TAG, "Recording started")
            }

            override fun onVideoRecordingEnd() {
                startCameraRecordIv.visibility = View.VISIBLE
                stopCameraRecordIv.visibility = View.GONE
                // Stops the ticker so the label keeps the final duration.
                handler.removeCallbacks(timerRunnable)
                Logger.debug(TAG, "Recording ended")
            }

            override fun onVideoTaken(result: VideoResult) {
                Logger.debug(TAG, "On Recording result")
                // PreviewVideoFragment later plays this result through camera.file.path.
                viewModel.camera = result
                viewModel.countdownSeconds.value = 2
            }
        }

        cameraView.addCameraListener(cameraCallback)

        startCameraRecordIv.setOnClickListener(CameraControlsClickListener(this, START_RECORDING))
        stopCameraRecordIv.setOnClickListener(CameraControlsClickListener(this, STOP_RECORDING))
    }

    // Starts a capped-length video capture into the view model's file unless the camera is busy.
    fun startRecording() {
        // Video capture is refused while the camera is set up for still pictures.
        if (cameraView.mode == Mode.PICTURE) {
            Logger.debug(TAG, "Can't record HQ videos while in PICTURE mode.")
            return
        }
        // Ignores the call while a capture is running, so a second open or tap cannot start an
        // overlapping recording.
        if (cameraView.isTakingPicture || cameraView.isTakingVideo) return

        // Resets the counter before capture, so the first tick in onVideoRecordingStart shows
        // 00:00.
        elapsedSeconds = 0
        // Writes to viewModel.videoFile and ends the capture after MAX_DURATION milliseconds.
        cameraView.takeVideo(viewModel.videoFile, MAX_DURATION)
    }

    companion object {
        const val INITIAL_VALUE = 0
        private const val TAG = "RecordVideoFragment"
        /**
         * 300000 ms, that is five minutes, which also caps the duration label.
         */
        private const val MAX_DURATION = 300000
        private const val MAX_SIZE = 104857600L
        /**
         * Bits per second passed to the camera's video encoder.
         */
        private const val BIT_RATE = 800000
        private const val START_RECORDING = 0
        private const val STOP_RECORDING = 1
    }
}
