/*
 * Shows the recording dialog in a bare FragmentActivity with microphone permission granted. It
 * checks that recording has already begun, that the recorder layout is visible and the save layout
 * gone, and that the view model's target file is audio.mp3.
 */
package app.recorder

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.caltedor.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecordAudioDialogTest {

    @Test
    fun withMicrophonePermissionRecordingStartsIntoTheAudioFile() {
        // The permission is granted before the dialog is shown, so every check below runs with it
        // already present.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RecordAudioDialog()
        dialog.show(activity.supportFragmentManager, null)
        // show only schedules the fragment transaction; running pending transactions takes the
        // dialog through creation, so requireView has a view to return.
        activity.supportFragmentManager.executePendingTransactions()

        assertTrue(dialog.isRecording)
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.recorderLayout).visibility)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.saveLayout).visibility)
        assertEquals("audio.mp3", dialog.viewModel.audioFile.name)
    }
}
