/*
 * Plays the clip saved in the shared RecordVideoViewModel's camera result and shows its position
 * on a seek bar and an elapsed-time label. A once-per-second ticker and user drags on the seek bar
 * share elapsedSeconds and totalDuration. The ticker reposts itself through handler until
 * onDestroy clears the queue. The view model must be fetched in onCreate before onViewCreated
 * reads it. Button taps, player preparation and playback completion are handed to listener objects
 * that receive this fragment.
 */
package app.playback

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.recorder.PlaybackCompletionListener
import app.recordvideo.RecordVideoViewModel
import com.caltedor.android.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_preview_video.*
import kotlinx.android.synthetic.main.fragment_preview_video.view.*

class PreviewVideoFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: RecordVideoViewModel
    // Kept one ahead of the shown second, because updateTimer displays elapsedSeconds - 1.
    var elapsedSeconds: Long = DEFAULT_VALUE.toLong()
    // Compared with elapsedSeconds * 1000 in updateTimer, so it is read as milliseconds.
    @JvmField var totalDuration: Long = 0

    @JvmField val handler = Handler()

    // Ticks once per second, updating the playback position display.
    @JvmField val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                updateTimer(this@PreviewVideoFragment)
            } finally {
                // Reposting in finally keeps the tick alive even if updateTimer throws. Only
                // removing callbacks from handler stops it.
                handler.postDelayed(this, 1000)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the host activity, so a recording fragment in the same
        // activity shares this instance and its camera result.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(RecordVideoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_preview_video, container, false)
    }

    override fun onDestroy() {
        // Drops every pending post, including timerRunnable, so no tick touches views after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The path comes from the VideoResult that RecordVideoFragment.onVideoTaken stores.
        // Without it nothing plays and elapsedSeconds is set to 2 instead.
        viewModel.camera?.file?.path?.let {
            previewView.setVideoURI(Uri.parse(it))
            previewView.requestFocus()
            previewView.start()
        } ?: run {
            viewModel.elapsedSeconds.value = 2
        }

        view.cancelVideoTv.setOnClickListener(CameraClickListener(this, CANCEL_VIDEO_UPLOAD))
        view.saveVideoTv.setOnClickListener(CameraClickListener(this, SAVE_VIDEO_UPLOAD))
        view.backIv.setOnClickListener(CameraClickListener(this, GO_BACK_TO_PREVIOUS_SCREEN))

        previewView.setOnPreparedListener(PlayerPreparedListener(this))
        previewView.setOnCompletionListener(PlaybackCompletionListener(this))

        seekBar.isEnabled = false
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // updateTimer also sets progress, and this guard keeps those programmatic updates
                // from triggering a seek.
                if (fromUser) {
                    // Scales progress by totalDuration / 100000. For example, totalDuration 60000
                    // and progress 50000 give 1 + 30000 = 30001, which is passed to seekTo.
                    elapsedSeconds = (1 + totalDuration.times(progress).div(100000))
                    previewView.seekTo(elapsedSeconds.toInt())
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                // Playback is paused for the whole drag, so each seekTo lands on a stopped player.
                previewView.pause()
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                previewView.resume()
            }
        })
    }

    companion object {
        const val DEFAULT_VALUE = 0
        private const val CANCEL_VIDEO_UPLOAD = 0
        private const val SAVE_VIDEO_UPLOAD = 1
        private const val GO_BACK_TO_PREVIOUS_SCREEN = 2

        // Advances the elapsed time by one second (up to the video length) and refreshes the seek bar and timer label.
        private fun updateTimer(fragment: PreviewVideoFragment) {
            with(fragment) {
                // Stops counting once the next second would pass the clip length. For a 10000 ms
                // clip, elapsedSeconds stops at 10.
                if (elapsedSeconds * 1000 < totalDuration) {
                    elapsedSeconds++
                }
                // On a 0..100000 scale: elapsedSeconds 5 with a 10000 ms clip gives 100000 * 4 /
                // 10000 = 40000 and the label 00:04.
                seekBar.progress = (1000 * 100 * (elapsedSeconds - 1) / totalDuration).toInt()
                timerTv.text = DateUtils.formatElapsedTime(elapsedSeconds - 1)
            }
        }
    }
}
