// Accessors for the views of layout activity_whiteboard, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.activity_whiteboard

import android.app.Activity
import android.view.View
import com.caltedor.android.R
import com.caltedor.android.custom.canvasdrawing.CustomPenSetView
import com.caltedor.android.custom.canvasdrawing.DrawView

val Activity.doneButton: View get() = findViewById<View>(R.id.doneButton)
val Activity.drawView: DrawView get() = findViewById<DrawView>(R.id.drawView)
val Activity.navBack: View get() = findViewById<View>(R.id.navBack)
val Activity.penSetView: CustomPenSetView get() = findViewById<CustomPenSetView>(R.id.penSetView)
