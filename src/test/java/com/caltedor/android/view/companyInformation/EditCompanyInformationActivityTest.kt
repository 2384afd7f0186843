/*
 * Stores a user and the client's saved details in the app's database, then opens the company page.
 * It polls until the website field shows the stored value.
 */
package com.caltedor.android.view.companyInformation

import android.os.Looper
import android.widget.TextView
import com.caltedor.android.R
import com.caltedor.android.appDatabase
import com.caltedor.android.model.ClientDetailsLocal
import com.caltedor.android.storeUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Without the server, the company page shows the client's details stored locally. */
@RunWith(RobolectricTestRunner::class)
class EditCompanyInformationActivityTest {

    @Test
    fun showsTheStoredClientDetails() {
        storeUser("Stock")
        appDatabase().run {
            // The id 7 matches the client that storeUser gives the user, so these details belong
            // to that client.
            getAddressDao().insert(ClientDetailsLocal(7, "Acme", null, "info@acme.example", "https://acme.example",
                "1 Main St", null, "Springfield", null, null, "US", "Bob", null, null))
            close()
        }
        val activity = Robolectric.buildActivity(EditCompanyInformationActivity::class.java).setup().get()
        // A lambda, so each call reads the field's current text. If the view is missing, the call
        // yields "null" rather than throwing.
        val website = { activity.findViewById<TextView>(R.id.companyWebsiteEt)?.text.toString() }
        // The loop runs up to 100 rounds, about ten seconds, of sleeping and draining the main
        // looper.
        for (i in 0 until 100) {
            if (website() == "https://acme.example") break
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("https://acme.example", website())
    }
}
