package com.caltedor.facelibraryv2.views

import android.Manifest
import android.content.Intent
import android.graphics.ImageFormat
import androidx.lifecycle.lifecycleScope
import com.caltedor.android.waitUntil
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.otaliastudios.cameraview.engine.offset.Angles
import com.otaliastudios.cameraview.frame.ByteBufferFrameManager
import com.otaliastudios.cameraview.size.Size
import facedetection.FrameProcessor
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 13: the capture screen hands its launch options to the detection fragment, and a camera
 * frame in which the detector finds no face ends the capture as spoofed.
 */
@RunWith(RobolectricTestRunner::class)
class FaceCaptureActivityTest {

    @Test
    fun aFrameWithoutAFaceEndsTheCaptureAsSpoofed() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication()) // what ML Kit's start-up provider runs (once a process)
        val intent = Intent(app, FaceCaptureActivity::class.java).putExtra("SourceId", "LEFT").putExtra("DetectSpoof", true)
        val activity = Robolectric.buildActivity(FaceCaptureActivity::class.java, intent).setup().get()
        val fragment = activity.detectionFragment!!
        assertEquals("LEFT", fragment.viewModel.source)

        val frame = ByteBufferFrameManager(1, null).run {
            setUp(ImageFormat.NV21, Size(64, 48), Angles()); getFrame(ByteArray(64 * 48 * 3 / 2), 0L)!!
        }
        fragment.lifecycleScope.launch { FrameProcessor(fragment, frame)() }

        waitUntil { activity.isFinishing }
        assertEquals("_spoof_detected_action", shadowOf(activity).resultIntent.action)
    }
}
