/*
 * Records audio and plays it back in a themed fragment with a seek bar that shows the position.
 * Setup waits for permission: RECORD_AUDIO is asked with request code 2000 and, on API 28 or
 * lower, WRITE_EXTERNAL_STORAGE with code 1000. Once they are granted, playStatus is set to 0.
 * Four view model LiveData values go to RecordDialogObserver and eight buttons to
 * RecordClickListener, each told apart by an index. Two runnables repost on a main-thread handler,
 * and they share the recorder, player and flags that stopRecording and stopPlayback release and
 * clear.
 */
package app.recorder

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.caltedor.android.R
import com.visualizer.amplitude.AudioRecordView

import app.base.ThemedBaseFragment
import app.recording.viewmodel.RecordAudioViewModel
import app.util.ActivityWindowHelper
import app.workflow.Logger
import kotlin.math.ceil
import kotlin.math.roundToInt

class RecordAudioDialog : ThemedBaseFragment() {
    @JvmField var recordingState: Int = 0
    /**
     * Assigned in onCreate, so neither ticker may be posted before then.
     */
    lateinit var handler: Handler
    /**
     * Set back to null only after a successful stop and release in stopRecording.
     */
    @JvmField var recorder: MediaRecorder? = null
    @JvmField var player: MediaPlayer? = null
    @JvmField var elapsedTime = 0L
    @JvmField var isVisualizing = false
    @JvmField var isRecording = false

    /**
     * The delegate reads factory on the first access of viewModel, so factory must be assigned
     * before then, which is onViewCreated at the latest.
     */
    val viewModel by viewModels<RecordAudioViewModel> { factory }
    lateinit var factory: ViewModelProvider.Factory

    @JvmField var listener: RecordAudioListener? = null

    /* ----------------- BACKGROUND TICKERS ----------------- */

    @JvmField val amplitudeTicker = object : Runnable {
        override fun run() {
            // Samples only while both flags are set, but the repost below still runs, so the loop
            // keeps going until resetVisualizer removes it.
            if (isVisualizing && isRecording) {
                recorder?.let {
                    // maxAmplitude throws IllegalStateException if the recorder is not in a
                    // recording state; the error is logged and the loop goes on.
                    try {
                        // A missing or zero amplitude is posted as 1
                        val amplitude = it.maxAmplitude ?: DEFAULT_VALUE
                        viewModel.deleteStatus.postValue(if (amplitude == 0) 1 else amplitude)
                    } catch (ex: IllegalStateException) {
                        Logger.error("RecordAudioDialog", ex.message)
                    }
                }
            }
            // Reschedules itself every 100 ms.
            handler.postDelayed(this, 100)
        }
    }

    /**
     * Copies the player position, in milliseconds, into the seek bar every 100 ms. It reposts
     * whether or not a player exists.
     */
    @JvmField val playbackTicker = object : Runnable {
        override fun run() {
            player?.let {
                val position = it.currentPosition
                requireView().findViewById<AppCompatSeekBar>(R.id.seekBar).progress = position
            }
            handler.postDelayed(this, 100)
        }
    }

    /* ------------------ RECORDING CONTROLS ----------------- */

    fun stopRecording() {
        // Makes repeat calls do nothing, which matters because onDestroy calls this
        // unconditionally.
        if (!isRecording) return

        recorder?.let {
            try {
                // If stop throws, the catch runs with recorder still set and isRecording still
                // true.
                it.stop()
                it.release()
                recorder = null
                isRecording = false

                // View updates and the elapsedTime reset are skipped when the fragment is detached
                // or its activity is finishing.
                if (isAdded && !requireActivity().isFinishing) {
                    resetVisualizer()
                    requireView().findViewById<Chronometer>(R.id.durationTv).apply {
                        visibility = View.INVISIBLE
                        stop()
                    }
                    elapsedTime = 0
                }

            } catch (ex: Exception) {
                Logger.error("RecordAudioDialog", "stopRecording Error:: ${ex.message}")
                Toast.makeText(requireContext(), R.string.something_went_wrong_try_again, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Releases without calling stop first, and clears player only if release succeeds.
     */
    fun stopPlayback() {
        player?.let {
            try {
                it.release()
                player = null
            } catch (ex: Exception) {
                Logger.error("RecordAudioDialog", "stopPlaying Error:: ${ex.message}")
                Toast.makeText(requireContext(), R.string.something_went_wrong_try_again, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Clearing isVisualizing and removing the callback stops amplitude sampling before the
     * visualizer view is reset.
     */
    private fun resetVisualizer() {
        isVisualizing = false
        handler.removeCallbacks(amplitudeTicker)

        // Clears the drawn amplitude chunks of the visualizer
        requireView().findViewById<AudioRecordView>(R.id.audioRecordView).apply {
            s = 0.0f
            u.clear()
            t.clear()
            invalidate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper())
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with a ContextThemeWrapper so the layout takes themeStyle instead of the
        // caller's theme.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(lifecycleActivity, themeStyle))
        return themedInflater.inflate(R.layout.activity_record_audio, container, false)
    }

    /**
     * Releases recorder and player before the base class tears down.
     */
    override fun onDestroy() {
        stopRecording()
        stopPlayback()
        super.onDestroy()
    }

    /* ------------------ PERMISSIONS HANDLING ----------------- */

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Code 1000 is the storage request. An empty result, as from a cancelled request,
            // counts as a denial and dismisses.
            1000 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.playStatus.value = 0
            } else {
                dismiss()
            }

            2000 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After the microphone is granted, API 28 or lower also needs storage, so this
                // chains into request 1000 when it is missing.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (ActivityWindowHelper.hasPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        viewModel.playStatus.value = 0
                    } else {
                        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1000)
                    }
                } else {
                    viewModel.playStatus.value = 0
                }
            } else {
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers get this fragment plus indices 0 to 3 in the order deleteStatus, saveStatus,
        // playStatus, recordStatus. Amplitude samples from amplitudeTicker arrive through
        // deleteStatus.
        viewModel.deleteStatus.observe(viewLifecycleOwner, RecordDialogObserver(this, 0))
        viewModel.saveStatus.observe(viewLifecycleOwner, RecordDialogObserver(this, 1))
        viewModel.playStatus.observe(viewLifecycleOwner, RecordDialogObserver(this, 2))
        viewModel.recordStatus.observe(viewLifecycleOwner, RecordDialogObserver(this, 3))

        requireView().findViewById<AppCompatSeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                requireView().findViewById<TextView>(R.id.seekBarHint).visibility = View.VISIBLE
                // Progress is in milliseconds and is rounded up to whole seconds. For example,
                // 65400 gives 66, shown as "1:06"; 7200 gives 8, shown as "0:08"; 0 gives "0:00".
                val seconds = ceil(progress / 1000f).toInt()
                val duration = when {
                    seconds >= 60 -> if (seconds % 60 < 10) {
                        "${seconds / 60}:0${seconds % 60}"
                    } else {
                        "${seconds / 60}:${seconds % 60}"
                    }
                    seconds < 10 -> "0:0$seconds"
                    else -> "0:$seconds"
                }
                requireView().findViewById<TextView>(R.id.seekBarHint).text = duration

                try {
                    // Centres the hint over the thumb. For example, with width 500, thumbOffset
                    // 20, progress 5000 of max 10000 and a label 80 wide: percentage is 0.5, the
                    // track is 460, the position is 230, and x is seekBar.x + 20 + 230 - 10 - 20.
                    // A max of 0 gives NaN, so roundToInt throws and the catch logs it.
                    val percentage = progress.toDouble() / seekBar!!.max
                    val offset = seekBar.thumbOffset * 2
                    val seekBarPadding = (seekBar.width - offset)
                    val seekBarPos = (seekBarPadding * percentage).roundToInt()
                    val labelSize = requireView().findViewById<TextView>(R.id.seekBarHint).width

                    requireView().findViewById<TextView>(R.id.seekBarHint).x =
                        seekBar.thumbOffset + seekBar.x + seekBarPos -
                                (seekBar.thumbOffset * percentage).roundToInt() -
                                (percentage * labelSize / 2).roundToInt()

                } catch (ex: Exception) {
                    Logger.error("RecordAudioDialog", ex.message)
                }

                // Updates made by playbackTicker arrive with fromUser false, so only user drags
                // seek the player.
                if (player != null && fromUser) {
                    player?.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                requireView().findViewById<TextView>(R.id.seekBarHint).visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // All buttons share RecordClickListener, told apart by the index passed with the fragment;
        // each index from 0 to 7 is used once.
        requireView().findViewById<AppCompatImageView>(R.id.backButton)
            .setOnClickListener(RecordClickListener(this, 2))

        requireView().findViewById<AppCompatButton>(R.id.cancelButton)
            .setOnClickListener(RecordClickListener(this, 3))

        requireView().findViewById<AppCompatButton>(R.id.saveButton)
            .setOnClickListener(RecordClickListener(this, 4))

        requireView().findViewById<ImageButton>(R.id.recordButton)
            .setOnClickListener(RecordClickListener(this, 5))

        requireView().findViewById<ImageButton>(R.id.recordStopButton)
            .setOnClickListener(RecordClickListener(this, 6))

        requireView().findViewById<ImageButton>(R.id.reRecordButton)
            .setOnClickListener(RecordClickListener(this, 7))

        requireView().findViewById<ImageButton>(R.id.playMediaButton)
            .setOnClickListener(RecordClickListener(this, 0))

        requireView().findViewById<ImageButton>(R.id.stopMediaButton)
            .setOnClickListener(RecordClickListener(this, 1))

        // Mirrors the permission-result path. If the needed permissions are already held,
        // playStatus is set at once. Otherwise the microphone is asked first with 2000, or storage
        // alone with 1000 when only that is missing on API 28 or lower.
        if (ActivityWindowHelper.hasPermission(requireContext(), Manifest.permission.RECORD_AUDIO)) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                if (ActivityWindowHelper.hasPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    viewModel.playStatus.value = 0
                } else {
                    requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1000)
                }
            } else {
                viewModel.playStatus.value = 0
            }
        } else {
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 2000)
        }
    }

    companion object {
        /**
         * Fallback used by amplitudeTicker when reading the amplitude.
         */
        const val DEFAULT_VALUE = 0
    }
}
