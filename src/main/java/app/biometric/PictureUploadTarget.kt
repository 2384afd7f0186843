/*
 * Receives a loaded Bitmap through d, encodes it as Base64 PNG, and bundles it with record, type
 * and control fields from the activity and with app, user and client ids from AppDataCache. The
 * result goes to the activity's viewModel.updatePicture; k does nothing.
 */
package app.biometric

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Base64

import com.caltedor.android.model.ParamsUpdatePicture
import com.caltedor.android.view.update.UpdatePictureActivity

import java.io.ByteArrayOutputStream

import app.session.AppDataCache
import b7.c_2
import c7.d_2

class PictureUploadTarget (private val activity: UpdatePictureActivity)
    : c_2<Bitmap>() {
    override fun k(placeholder: Drawable?) {}

    override fun d(resource: Bitmap, transition: d_2<in Bitmap>?) {
        val resultImage = resource
        val contentParams = ParamsUpdatePicture().apply {
            recordId = activity.recordId
            typeId = activity.typeId
            controlName = activity.controlName
            // currentApp, currentUser and currentClient must all be set in AppDataCache, or the !!
            // throws here.
            appId = AppDataCache.currentApp!!.id
            userId = AppDataCache.currentUser!!.id
            clientId = AppDataCache.currentClient!!.id
        }
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        resultImage.compress(Bitmap.CompressFormat.PNG, 100, stream)
        // NO_WRAP keeps the encoded picture on one line with no inserted newlines.
        contentParams.pictureContent = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
        contentParams.pictureExtension = activity.pictureExtension
        contentParams.pictureOriginalName = activity.pictureFileName
        activity.viewModel.updatePicture(contentParams)
    }
}
