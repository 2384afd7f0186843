/*
 * Launches the saved-views screen with a schema, client and app id in its start intent, lets
 * background work finish, and checks that the title is the form-view string and that the list
 * holds at least one entry.
 */
package com.caltedor.android.view.formview

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.AppDataCache
import com.caltedor.android.R
import com.caltedor.android.model.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Opens the saved views of a schema, as the search screen's view option does: titled, with its views listed. */
@RunWith(RobolectricTestRunner::class)
class FormViewActivityTest {

    @Test
    fun savedViewsOfTheSchema() {
        // The current user is put in the session cache before the activity is built, because
        // setup() drives the activity through create, start and resume.
        AppDataCache.currentUser = UserViewModel("u1")
        val intent = Intent(RuntimeEnvironment.getApplication(), FormViewActivity::class.java)
            .putExtra("TypeID", "s1").putExtra("ClientId", 7L).putExtra("AppId", "a1")
        val activity = Robolectric.buildActivity(FormViewActivity::class.java, intent).setup().get()
        // Five rounds of a real 100 ms sleep plus a 100 ms advance of the paused main looper,
        // about half a second in all: the sleep lets work on other threads finish, and the idle
        // runs what that work posted back.
        repeat(5) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals(activity.getString(R.string.title_form_view), activity.findViewById<TextView>(R.id.titleText).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.listView)
        // A missing adapter counts as zero items, so the check fails instead of throwing a null
        // error.
        assertTrue((list.adapter?.itemCount ?: 0) > 0)
    }
}
