package app.navigation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.caltedor.android.view.whiteboard.WhiteboardActivity
import kotlinx.android.synthetic.main.activity_whiteboard.drawView
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * The whiteboard's navigation: action 0 (back) asks before discarding changes; action 1 (done)
 * saves the drawing on a white background as a PNG in the app's directory and returns its path
 * under "_data".
 */
class NavClickListener(private val activity: WhiteboardActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> activity.confirmDiscard()
            else -> {
                val drawView = activity.drawView
                val bitmap = Bitmap.createBitmap(drawView.width.coerceAtLeast(1), drawView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.WHITE)
                drawView.draw(canvas)
                val file = File(activity.store.getDirectory(), UUID.randomUUID().toString() + ".png")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("_data", file.absolutePath))
                activity.finish()
            }
        }
    }
}
