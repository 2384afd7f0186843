/*
 * Opens the repository viewer for a stored user, checks the titles of its first two tabs, and
 * waits for the add-option adapter to fill.
 */
package com.caltedor.android.view.repository

import com.caltedor.android.R
import com.caltedor.android.storeUser
import com.caltedor.android.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 21: the repository viewer opens with its global and local tabs and loads its add options. */
@RunWith(RobolectricTestRunner::class)
class RepositoryViewerActivityTest {

    @Test
    fun viewerShowsBothRepositoriesAndItsAddOptions() {
        storeUser("Docs")
        val activity = Robolectric.buildActivity(RepositoryViewerActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        // getTabAt returns null past the last tab, and the !! turns that into a test failure.
        assertEquals(activity.getString(R.string.global_repo), tabs.getTabAt(0)!!.text)
        assertEquals(activity.getString(R.string.local_repo), tabs.getTabAt(1)!!.text)
        // This wait is the final check: the adapter must come to report at least one add option.
        waitUntil { activity.fabOptionAdapter.itemCount > 0 }
    }
}
