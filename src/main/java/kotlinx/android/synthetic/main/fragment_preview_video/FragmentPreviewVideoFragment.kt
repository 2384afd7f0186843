// Accessors for the views of layout fragment_preview_video, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.fragment_preview_video

import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.caltedor.android.R

/**
 * Reads the fragment_preview_video views from a Fragment through requireView(), which throws
 * IllegalStateException when the fragment has no view, that is before onCreateView returns one or
 * after onDestroyView. Inside that window each read runs a fresh findViewById on the root.
 */
val Fragment.previewView: VideoView get() = requireView().findViewById<VideoView>(R.id.previewView)
val Fragment.seekBar: SeekBar get() = requireView().findViewById<SeekBar>(R.id.seekBar)
val Fragment.timerTv: TextView get() = requireView().findViewById<TextView>(R.id.timerTv)
val Fragment.backIv: ImageView get() = requireView().findViewById<ImageView>(R.id.backIv)
val Fragment.cancelVideoTv: TextView get() = requireView().findViewById<TextView>(R.id.cancelVideoTv)
val Fragment.saveVideoTv: TextView get() = requireView().findViewById<TextView>(R.id.saveVideoTv)
