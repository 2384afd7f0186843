/*
 * Opens the whiteboard with nothing drawn and presses done. It then checks that the activity
 * returns OK with a path under _data to a non-empty PNG file and that it is finishing.
 */
package com.caltedor.android.view.whiteboard

import android.app.Activity
import com.caltedor.android.R
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WhiteboardActivityTest {

    @Test
    fun doneSavesDrawingAsPngAndReturnsItsPath() {
        val activity = Robolectric.buildActivity(WhiteboardActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.doneButton).performClick()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // The path is read as a string extra, and the !! fails the test if it is missing.
        val file = File(shadow.resultIntent.getStringExtra("_data")!!)
        // length() is 0 for a missing file, so this also checks that the file was written.
        assertTrue(file.name.endsWith(".png") && file.length() > 0)
        assertTrue(activity.isFinishing)
    }
}
