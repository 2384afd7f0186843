/*
 * Hands a synthetic camera frame that holds a QR code straight to the scanner fragment's view
 * model. It then waits for the activity to finish with the decoded text as its result under the
 * Data extra. The frame is built by hand, so no camera is needed.
 */
package com.caltedor.android.view.barcodeScan

import android.app.Activity
import android.graphics.ImageFormat
import androidx.lifecycle.lifecycleScope
import app.session.AppDataCache
import barcode.scanner.BarCodeScannerFragment
import com.caltedor.android.R
import com.caltedor.android.model.UserViewModel
import com.caltedor.android.waitUntil
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.otaliastudios.cameraview.engine.offset.Angles
import com.otaliastudios.cameraview.frame.ByteBufferFrameManager
import com.otaliastudios.cameraview.size.Size
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BarCodeScannerActivityTest {

    @Test
    fun qrCodeInCameraFrameIsReturnedAsData() {
        AppDataCache.applyUserViewModel(UserViewModel("u1"))
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication()) // what ML Kit's start-up provider runs (once a process)
        val activity = Robolectric.buildActivity(BarCodeScannerActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as BarCodeScannerFragment
        // An NV21 camera frame whose luminance plane holds the QR code (black 0, white 255).
        val w = 240
        // The matrix is encoded at the frame's full size, so each luminance byte maps to one
        // matrix cell.
        val qr = QRCodeWriter().encode("ASSET-42", BarcodeFormat.QR_CODE, w, w)
        // NV21 holds w*w luminance bytes followed by w*w/2 chroma bytes, 86400 in all for w = 240.
        // Index i maps to column i % w and row i / w. Dark cells get 0; every other byte, chroma
        // included, gets -1.
        val nv21 = ByteArray(w * w * 3 / 2) { if (it < w * w && qr[it % w, it / w]) 0 else -1 }
        // A frame manager with a pool of one is set up for NV21 at 240 by 240, and getFrame wraps
        // the bytes with time 0. The !! fails the test if no frame is handed out.
        val frame = ByteBufferFrameManager(1, null).apply { setUp(ImageFormat.NV21, Size(w, w), Angles()) }.getFrame(nv21, 0)!!

        // The fragment's lifecycle scope runs on the main dispatcher, so process advances only
        // while waitUntil drives the main looper.
        fragment.lifecycleScope.launch { fragment.viewModel.process(frame) }

        val shadow = shadowOf(activity)
        // If no result is set in time, waitUntil throws and the test fails.
        waitUntil { shadow.resultIntent != null }
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals("ASSET-42", shadow.resultIntent.getStringExtra("Data"))
    }
}
