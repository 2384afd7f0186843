/*
 * Seeds the local database with one routing entry for a user, opens the company-creation screen
 * for that user, and checks the region label, the welcome line and the error shown for a company
 * name made only of spaces.
 */
package com.caltedor.android.view.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.di.ActivityInjectorComponent
import com.caltedor.android.CalteDor
import com.caltedor.android.R
import com.caltedor.android.model.RoutingUrls
import com.caltedor.android.model.User
import com.caltedor.android.model.UserRoutingDetailsLocal
import com.caltedor.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 4: the form shows the stored data centre and rejects a blank company name. */
@RunWith(RobolectricTestRunner::class)
class CreateClientActivityTest {

    @Test
    fun blankCompanyNameShowsTheFieldError() {
        val app = RuntimeEnvironment.getApplication() as CalteDor
        // The injector component is built directly on the test application so that its database
        // can be reached and seeded before the activity starts.
        val component = ActivityInjectorComponent.CalteDorInjector().create(app) as ActivityInjectorComponent
        // Seven empty routing URLs, since only the region text is checked.
        val urls = RoutingUrls("", "", "", "", "", "", "")
        // The entry's user id u-1 matches the User put in the intent. The database is closed once
        // the insert is done.
        component.appDatabase().apply { getContactDao().insertList(listOf(UserRoutingDetailsLocal("u-1", "eu", "Europe", "z1", "Zone", urls))) }.close()
        val user = User("u-1").apply { name = "Ana" }
        val intent = Intent(app, CreateClientActivity::class.java).putExtra("Data", user)
        val activity = Robolectric.buildActivity(CreateClientActivity::class.java, intent).setup().get()

        // The region label is filled asynchronously, so this waits for the seeded region name to
        // appear; a contains check allows other text around it.
        waitUntil { "Europe" in activity.findViewById<TextView>(R.id.selectedRegionTextView).text }
        assertEquals(activity.getString(R.string.welcome_user, "Ana"), activity.findViewById<TextView>(R.id.welcomeTv).text.toString())
        val name = activity.findViewById<EditText>(R.id.companyNameEditText)
        // Three spaces: the assertion below needs blank input to be refused in the same way as
        // empty input.
        name.setText("   ")
        activity.findViewById<View>(R.id.doneButton).performClick()
        // The error is null when none is set, and the comparison then fails.
        assertEquals(activity.getString(R.string.company_name_empty), name.error?.toString())
    }
}
