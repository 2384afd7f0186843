// Accessors for the views of layout activity_photo_preview, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.activity_photo_preview

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.caltedor.android.R

val Activity.iv: ImageView get() = findViewById<ImageView>(R.id.iv)
val Activity.ivCancel: View get() = findViewById<View>(R.id.ivCancel)
val Activity.ivPhotoEdit: View get() = findViewById<View>(R.id.ivPhotoEdit)
val Activity.menuItemDownload: View get() = findViewById<View>(R.id.menuItemDownload)
val Activity.menuItemShare: View get() = findViewById<View>(R.id.menuItemShare)
val Activity.menuLayout: View get() = findViewById<View>(R.id.menuLayout)
val Activity.navBack: View get() = findViewById<View>(R.id.navBack)
