/*
 * Opens the marketplace for a stored user with the template-create flag set and checks that its
 * tab bar shows two tabs. It then polls until the list page shows an error message and compares
 * that message with the network-error text.
 */
package com.caltedor.android.view.marketplace

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.caltedor.android.R
import com.caltedor.android.storeUser
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A template creator sees both marketplace tabs; with no server the list page says so. */
@RunWith(RobolectricTestRunner::class)
class AppMarketPlaceActivityTest {

    @Test
    fun showsTabsAndTheListState() {
        storeUser("Stock")
        val intent = Intent(RuntimeEnvironment.getApplication(), AppMarketPlaceActivity::class.java)
            .putExtra("UserID", "u1").putExtra("ClientId", 7L).putExtra("TemplateCreatePrivilege", true)
        val activity = Robolectric.buildActivity(AppMarketPlaceActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabOptions)
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(2, tabs.tabCount)
        // Yields null when the view is missing, not shown (because it or a parent is hidden) or
        // holds empty text, so the poll keeps waiting in each of those cases.
        val message = { activity.findViewById<TextView>(R.id.errorMessageTv)?.takeIf { it.isShown }?.text?.toString()?.ifEmpty { null } }
        // At most 100 rounds of 100 ms, about ten seconds, before the final assertion runs on
        // whatever is shown.
        for (i in 0 until 100) {
            if (message() != null) break
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(activity.getString(R.string.network_error_warning), message())
    }
}
