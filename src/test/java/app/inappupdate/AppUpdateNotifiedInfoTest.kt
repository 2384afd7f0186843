/*
 * Builds the app's dependency component from the Robolectric application and uses its two
 * update-notice use cases in turn. A first read gives false, true is then written, and a second
 * read through a newly obtained provider must give true.
 */
package app.inappupdate

import app.di.ActivityInjectorComponent
import com.caltedor.android.CalteDor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 35: the main view model's update-notice use cases store and read back "already notified" in the app's preferences. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateNotifiedInfoTest {

    @Test
    fun notifiedFlagIsReadBackAfterItIsSet() = runBlocking {
        val component = ActivityInjectorComponent.CalteDorInjector()
            .create(RuntimeEnvironment.getApplication() as CalteDor) as ActivityInjectorComponent
        // The read use case takes null as its input. The false here depends on each Robolectric
        // test starting with empty preferences.
        assertFalse(component.getAppUpdateNotifiedInfoProvider.get().execute(null))

        component.setAppUpdateNotifyInfoProvider.get().execute(true)

        assertTrue(component.getAppUpdateNotifiedInfoProvider.get().execute(null))
    }
}
