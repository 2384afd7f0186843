/*
 * Starts TestActivity with a cached user and checks that it launches the Compose test screen, read
 * from the class name of the next started activity.
 */
package com.caltedor.android.view

import app.session.AppDataCache
import com.caltedor.android.model.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {

    @Test
    fun opensTheComposeTestScreen() {
        AppDataCache.applyUserViewModel(UserViewModel("u1"))
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        assertEquals(TestActivityCompose::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
