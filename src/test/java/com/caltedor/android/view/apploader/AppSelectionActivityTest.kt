/*
 * Stores a user with two apps in the app's database and opens the app selection screen with the
 * AppSelection extra. It then polls until the list shows both apps.
 */
package com.caltedor.android.view.apploader

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R
import com.caltedor.android.storeUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The landing page lists the apps the app's own Room database holds for the chosen client. */
@RunWith(RobolectricTestRunner::class)
class AppSelectionActivityTest {

    @Test
    fun listsTheCachedAppsOfTheClient() {
        storeUser("Stock", "Visits")
        val intent = Intent(RuntimeEnvironment.getApplication(), AppSelectionActivity::class.java).putExtra("data", "AppSelection")
        val activity = Robolectric.buildActivity(AppSelectionActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.listView)
        // The list fills after start-up. The loop sleeps and drains the main looper up to 50
        // times, about five seconds, before the final check.
        for (i in 0 until 50) {
            if (list.adapter?.itemCount == 2) break
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, list.adapter?.itemCount)
    }
}
