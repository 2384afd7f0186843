// Accessors for the views of layout custom_multi_media_control, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.custom_multi_media_control.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R

val View.addFiles: View get() = findViewById<View>(R.id.addFiles)
val View.addFilesIv: ImageView get() = findViewById<ImageView>(R.id.addFilesIv)
val View.addFilesTv: TextView get() = findViewById<TextView>(R.id.addFilesTv)
val View.filesRv: RecyclerView get() = findViewById<RecyclerView>(R.id.filesRv)
val View.tvLabel: TextView get() = findViewById<TextView>(R.id.tvLabel)
