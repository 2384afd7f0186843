/*
 * Shows one image full screen from a local file path, a web URL, or a string drawn as a QR code.
 * The static start method packs the source and flags into extras, and onCreate reads them back
 * into the fields. showPreview then picks which toolbar shows and loads the image. Buttons get
 * PhotoPreviewClickListener with an index per button. When a result for request code 1903 comes
 * back marked as edited, onActivityResult replaces fileOrUrl with the output path, redraws the
 * preview and hands the new path back through setResult.
 */
package com.caltedor.android.view.capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.ThemeCollection
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import app.form.FieldUtils
import kotlinx.android.synthetic.main.activity_photo_preview.*
import app.capture.listeners.PhotoPreviewClickListener
import app.workflow.Logger
import app.workflow.QrBitmapEncoder as ScanCaptureActivity
import java.util.Locale

class PhotoPreviewActivity : ThemeActivity() {
    companion object {
        /**
         * The extra keys written here must match the ones onCreate reads. isBarCode defaults to
         * false and isEditable to true, the same defaults onCreate falls back to when an extra is
         * absent.
         */
        fun start(context: Context, fileOrUrl: String, isBarCode: Boolean = false, isEditable: Boolean = true) {
            val intent = Intent(context, PhotoPreviewActivity::class.java)
            intent.putExtra("FileOrUrl", fileOrUrl)
            intent.putExtra("IsBarCode", isBarCode)
            intent.putExtra("IsEditable", isEditable)
            context.startActivity(intent)
        }
    }

    /**
     * The image source: a local path, a URL, or, when isBarCode is set, the text to encode. A null
     * or empty value shows the photo_placeholder drawable instead.
     */
    var fileOrUrl: String? = null
    var isBarCode: Boolean = false
    /**
     * Set only from the IsFaceDetection extra, false when it is absent. When true, showPreview
     * treats the source like a URL: the edit button is hidden and the menu is shown.
     */
    var isFaceDetection: Boolean = false
    /**
     * Matters only for local image files. When false, the edit button stays hidden even for png or
     * jpg.
     */
    var isEditable: Boolean = true

    override fun getMode(): Int =
        ThemeCollection.ThemeData.MODE_VIEW

    /**
     * Must run after setContentView, since it touches the synthetic views iv, ivPhotoEdit and
     * menuLayout.
     */
    fun showPreview() {
        if (!fileOrUrl.isNullOrEmpty()) {
            // Any source containing http anywhere in the string, and any barcode or face-detection
            // preview, gets the menu bar and no edit button.
            if (fileOrUrl!!.contains("http") || fileOrUrl!!.contains("https") || isBarCode || isFaceDetection) {
                ivPhotoEdit.visibility = View.GONE
                menuLayout.visibility = View.VISIBLE
            } else {
                menuLayout.visibility = View.GONE
                // Example: /sdcard/Pic.JPG gives extension JPG, s becomes .JPG and ext becomes
                // .jpg, so the edit button shows if isEditable. A name with no extension gives an
                // empty ext, which hides the button. Locale.ENGLISH keeps the lowercasing
                // independent of the device language.
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileOrUrl)
                val s = if (!fileExtension.isNullOrEmpty()) ".$fileExtension" else ""
                val ext = s.lowercase(Locale.ENGLISH)
                ivPhotoEdit.visibility =
                    if (ext.endsWith(".png")
                        || ext.endsWith(".jpeg")
                        || ext.endsWith(".jpg")
                        || ext.endsWith(".svg")
                        || ext.endsWith(".psd")
                    ) {
                        if (isEditable)
                            View.VISIBLE
                        else
                            View.GONE
                    } else {
                        View.GONE
                    }
            }
            if (isBarCode) {
                try {
                    // Turns the text itself into an 800 by 800 QR bitmap instead of loading a
                    // file. On WriterException the stack trace is printed and iv keeps whatever it
                    // showed before.
                    val bitmap = ScanCaptureActivity().encode(
                        fileOrUrl!!, BarcodeFormat.QR_CODE, 800, 800
                    )
                    iv.setImageBitmap(bitmap)
                } catch (e: WriterException) {
                    e.printStackTrace()
                }
            } else {
                // A spinner with a 5px stroke and a 40px radius, cycling through red, green and
                // yellow, shown while Glide loads.
                val circularProgressDrawable = CircularProgressDrawable(this)
                circularProgressDrawable.strokeWidth = 5f
                circularProgressDrawable.centerRadius = 40f
                circularProgressDrawable.setColorSchemeColors(Color.RED, Color.GREEN, Color.YELLOW)
                circularProgressDrawable.start()
                // Glide loads paths and URLs the same way. The request gives up after 20000 ms,
                // and the swap from placeholder to image cross-fades.
                Glide.with(this)
                    .load(fileOrUrl)
                    .placeholder(circularProgressDrawable)
                    .apply(
                        FieldUtils.requestOptions()
                            .placeholder(R.drawable.photo_placeholder)
                            .timeout(20000)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv)
            }
        } else iv.setImageResource(R.drawable.photo_placeholder)
    }

    /**
     * Missing data yields an empty path and isEdited false, so the cancelled branch runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1903) {
            val outPutImagePath = data?.getStringExtra("output_path") ?: ""
            val isEdited = data?.getBooleanExtra("is_image_edited", false) == true
            if (isEdited) {
                // fileOrUrl is updated before showPreview so that the redrawn image and toolbar
                // reflect the edited file. The same path goes back to the caller under the
                // FileOrUrl key.
                fileOrUrl = outPutImagePath
                showPreview()
                val returnIntent = Intent()
                returnIntent.putExtra("FileOrUrl", outPutImagePath)
                setResult(Activity.RESULT_OK, returnIntent)
                Logger.error("BaseActivity", "setResult->FileOrUrl")
            } else {
                Logger.error("BaseActivity", "RESULT_CANCELED")
                setResult(Activity.RESULT_CANCELED)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_preview)
        // Fields keep their declared defaults for any extra that is absent.
        intent?.apply {
            fileOrUrl = intent?.getStringExtra("FileOrUrl")
            isBarCode = intent?.getBooleanExtra("IsBarCode", false) ?: false
            isEditable = intent?.getBooleanExtra("IsEditable", true) ?: true
            isFaceDetection = intent?.getBooleanExtra("IsFaceDetection", false) ?: false
        }

        // The menu bar takes the window's status bar color.
        menuLayout.setBackgroundColor(window.statusBarColor)

        // The preview is drawn only after the extras are read, so it uses the passed source and
        // flags.
        showPreview()

        // The second argument selects the action the listener performs
        ivCancel.setOnClickListener(PhotoPreviewClickListener(this, 0))
        ivPhotoEdit.setOnClickListener(PhotoPreviewClickListener(this, 1))
        navBack.setOnClickListener(PhotoPreviewClickListener(this, 2))

        // The menu items continue the index sequence with 3 and 4.
        menuItemDownload.setOnClickListener(PhotoPreviewClickListener(this, 3))
        menuItemShare.setOnClickListener(PhotoPreviewClickListener(this, 4))
    }
}
