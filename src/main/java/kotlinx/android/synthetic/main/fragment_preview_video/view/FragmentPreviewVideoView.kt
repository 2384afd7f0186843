// Accessors for the views of layout fragment_preview_video, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.fragment_preview_video.view

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import com.caltedor.android.R

val View.previewView: VideoView get() = findViewById(R.id.previewView)
val View.seekBar: SeekBar get() = findViewById(R.id.seekBar)
val View.timerTv: TextView get() = findViewById(R.id.timerTv)
val View.backIv: ImageView get() = findViewById(R.id.backIv)
val View.cancelVideoTv: TextView get() = findViewById(R.id.cancelVideoTv)
val View.saveVideoTv: TextView get() = findViewById(R.id.saveVideoTv)
