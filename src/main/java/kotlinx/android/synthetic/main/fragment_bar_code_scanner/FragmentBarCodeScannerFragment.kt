// Accessors for the views of layout fragment_bar_code_scanner, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.fragment_bar_code_scanner

import android.view.View
import androidx.fragment.app.Fragment
import com.caltedor.android.R
import com.otaliastudios.cameraview.CameraView

val Fragment.cameraView: CameraView get() = requireView().findViewById<CameraView>(R.id.cameraView)
val Fragment.scanPhotosbutton: View get() = requireView().findViewById<View>(R.id.scanPhotosbutton)
val Fragment.scannerOverlay: View get() = requireView().findViewById<View>(R.id.scannerOverlay)
