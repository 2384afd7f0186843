// Accessors for the views of layout fragment_preview_video, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.fragment_preview_video.view

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import com.caltedor.android.R

val View.previewView: VideoView get() = findViewById<VideoView>(R.id.previewView)
val View.seekBar: SeekBar get() = findViewById<SeekBar>(R.id.seekBar)
val View.timerTv: TextView get() = findViewById<TextView>(R.id.timerTv)
val View.backIv: ImageView get() = findViewById<ImageView>(R.id.backIv)
val View.cancelVideoTv: TextView get() = findViewById<TextView>(R.id.cancelVideoTv)
val View.saveVideoTv: TextView get() = findViewById<TextView>(R.id.saveVideoTv)
