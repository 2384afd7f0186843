/*
 * Opens the photo preview with a text and the IsBarCode flag instead of a file or URL. It checks
 * that the image view shows a generated bitmap 800 pixels wide and that the photo edit control is
 * hidden.
 */
package com.caltedor.android.view.capture

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import app.session.AppDataCache
import com.caltedor.android.R
import com.caltedor.android.model.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PhotoPreviewActivityTest {

    @Test
    fun barcodeTextIsShownAsQrImage() {
        AppDataCache.applyUserViewModel(UserViewModel("u1"))
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoPreviewActivity::class.java)
            .putExtra("FileOrUrl", "ASSET-42").putExtra("IsBarCode", true)
        val activity = Robolectric.buildActivity(PhotoPreviewActivity::class.java, intent).setup().get()

        // The cast fails the test if the image view holds anything other than a bitmap drawable.
        val bitmap = (activity.findViewById<ImageView>(R.id.iv).drawable as BitmapDrawable).bitmap
        assertEquals(800, bitmap.width)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ivPhotoEdit).visibility)
    }
}
