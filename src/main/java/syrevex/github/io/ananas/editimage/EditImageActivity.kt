/*
 * Shows the image named by the source-path extra and, on save, re-encodes it as a full-quality
 * JPEG at the output-path extra, then returns both paths to the caller with the edited flag false.
 * The companion's launch helpers clear the shared m0 flag before starting the screen, and a
 * successful save sets it, so m0 tells the caller whether the last launched session saved. A
 * missing or undecodable source leaves g0 null, and save then only shows an error toast.
 */
package syrevex.github.io.ananas.editimage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.controls.ClickDispatcher
import com.caltedor.android.R
import java.io.File
import java.io.FileOutputStream

/**
 * Image editor screen. This build has no editing tools: it shows the source image and, on save,
 * writes it to the output path and returns that path with "is_image_edited" false.
 */
class EditImageActivity : AppCompatActivity() {

    /** The image view. */
    lateinit var K: ImageView

    /** The bitmap shown. */
    var g0: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_image)
        K = findViewById(R.id.mainImage)
        // BitmapFactory.decodeFile returns null for a file it cannot read or decode, so g0 is null
        // both then and when no source path was passed.
        g0 = intent.getStringExtra(ImageEditorIntentBuilder.SOURCE_PATH)?.let { BitmapFactory.decodeFile(it) }
        K.setImageBitmap(g0)
        findViewById<View>(R.id.back_btn).setOnClickListener(ClickDispatcher(this))
        findViewById<View>(R.id.save_btn).setOnClickListener { save() }
    }

    private fun save() {
        val bitmap = g0
        val outputPath = intent.getStringExtra(ImageEditorIntentBuilder.OUTPUT_PATH)
        if (bitmap == null || outputPath == null) {
            Toast.makeText(this, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show()
            return
        }
        FileOutputStream(File(outputPath)).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // Set only after the file is written; if opening the output file throws, this line is
        // never reached and m0 stays false.
        m0 = true
        setResult(Activity.RESULT_OK, Intent()
            .putExtra(ImageEditorIntentBuilder.SOURCE_PATH, intent.getStringExtra(ImageEditorIntentBuilder.SOURCE_PATH))
            .putExtra(ImageEditorIntentBuilder.OUTPUT_PATH, outputPath)
            .putExtra(IS_IMAGE_EDITED, false))
        finish()
    }

    companion object {
        const val IS_IMAGE_EDITED = "is_image_edited"

        /** Whether the last edit was saved. */
        @JvmField
        var m0 = false

        @JvmStatic
        fun start(activity: Activity, intent: Intent, requestCode: Int) {
            m0 = false
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun a1(fragment: Fragment, intent: Intent, requestCode: Int) {
            m0 = false
            fragment.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun Z0(activity: Activity, intent: Intent, requestCode: Int) = start(activity, intent, requestCode)
    }
}
