/*
 * Opens the URL settings screen and waits for its single default row, then adds an entry through
 * the add form and its save button. It waits for a second row and checks both that row's name and
 * the stored entry read back from the view model's repository.
 */
package com.caltedor.android.view.urlSettings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R
import com.caltedor.android.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 3: a server entry added on the screen is stored through the app's repository and listed. */
@RunWith(RobolectricTestRunner::class)
class UrlSettingsActivityTest {

    @Test
    fun addedEntryIsStoredAndListedAfterTheDefault() {
        val activity = Robolectric.buildActivity(UrlSettingsActivity::class.java).setup().get()
        // Counts the rows laid out in the list; it is null while the list is missing.
        val rows = { activity.findViewById<RecyclerView>(R.id.recyclerView)?.childCount }
        waitUntil { rows() == 1 }

        activity.findViewById<View>(R.id.addSettings).performClick()
        // The save button is searched for until the add form has appeared, before any text is
        // typed.
        waitUntil { activity.findViewById<View>(R.id.saveButton) != null }
        activity.findViewById<EditText>(R.id.nameEditText).setText("Staging")
        // Entered without a scheme and with a trailing slash; the stored base URL asserted below
        // has an https scheme and no trailing slash.
        activity.findViewById<EditText>(R.id.authUrlEditText).setText("stg.example.org/")
        activity.findViewById<View>(R.id.saveButton).performClick()

        waitUntil { rows() == 2 }
        val row = activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1)
        assertEquals("Staging", row.findViewById<TextView>(R.id.nameTextView).text.toString())
        // single fails if no entry, or more than one entry, has that name.
        val stored = runBlocking { activity.viewModel.settingsRepo.getAll() }.single { it.name == "Staging" }
        assertEquals("https://stg.example.org", stored.authData.baseUrl)
    }
}
