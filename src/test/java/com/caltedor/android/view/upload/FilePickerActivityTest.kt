/*
 * Writes a small file to the cache dir, starts the file picker with picker parameters, and checks
 * that it opens the gallery for a result. It then feeds back a gallery result holding that file's
 * path. Once the picker finishes, its result under data must be a cloud file with the same name
 * and path.
 */
package com.caltedor.android.view.upload

import android.app.Activity
import android.content.Intent
import app.upload.ParamFilePicker
import com.caltedor.android.model.CloudFile
import com.caltedor.android.storeUser
import com.caltedor.android.view.capture.GalleryActivity
import com.caltedor.android.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilePickerActivityTest {

    @Test
    fun galleryPickIsReturnedUnderData() {
        storeUser("Docs")
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "plan.pdf").apply { writeText("floor plan") }
        // With these picker parameters the picker is expected to open the gallery as soon as it
        // starts, as the next lines check.
        val start = Intent(app, FilePickerActivity::class.java).putExtra("data", ParamFilePicker(2, 0, false))
        val activity = Robolectric.buildActivity(FilePickerActivity::class.java, start).setup().get()
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GalleryActivity::class.java.name, gallery.intent.component!!.className)

        // receiveResult replays the gallery's reply into the picker's result handling, with the
        // path list under the gallery's result key.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(GalleryActivity.EXTRA_RESULT_PATHS, arrayListOf(file.path)))
        // The result is read only after the picker is finishing, because it is set asynchronously
        // after the gallery reply.
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getParcelableExtra<CloudFile>("data")!!
        // The expected name is the last segment of the path, plan.pdf.
        assertEquals("plan.pdf", picked.fileName)
        assertEquals(file.path, picked.filePath)
    }
}
