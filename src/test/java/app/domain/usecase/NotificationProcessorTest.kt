/*
 * Builds the real component and saves a user with one client subscribed to one app. It then
 * enqueues a notification for that app, runs the queue's processor on it and reads the app's
 * entries back through the database's module DAO.
 */
package app.domain.usecase

import app.di.ActivityInjectorComponent
import app.domain.user.SaveUserViewModel
import app.session.AppDataCache
import com.caltedor.android.CalteDor
import com.caltedor.android.model.App
import com.caltedor.android.model.ClientViewModel
import com.caltedor.android.model.NotificationModel
import com.caltedor.android.model.Subscription
import com.caltedor.android.model.UserViewModel
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 27: a queued push for the signed-in user's app is processed into the in-app list. (Status 3 raises no
 * system notification: that path ends in Analytics.logEvent, which needs a Firebase app Robolectric lacks.)
 */
@RunWith(RobolectricTestRunner::class)
class NotificationProcessorTest {

    /**
     * The signed-in user is global cache state, so it is cleared to keep later tests from seeing
     * it.
     */
    @After
    fun signOut() { AppDataCache.currentUser = null }

    @Test
    fun queuedNotificationIsStored() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as CalteDor
        val component = ActivityInjectorComponent.CalteDorInjector().create(app) as ActivityInjectorComponent
        val user = UserViewModel("u1").apply {
            clients = arrayListOf(ClientViewModel(12L).apply {
                // The client's subscription has status 1, and its app list holds the app the
                // notification targets.
                subscription = Subscription().apply { status = 1 }
                apps = arrayListOf(App("app9"))
            })
        }
        SaveUserViewModel(component.userRepositoryImpl()).execute(user)
        // The user is saved through the repository and also set as the cached current user before
        // anything is enqueued.
        AppDataCache.currentUser = user
        val queue = component.notificationQueueManagerProvider.get()
        queue.enqueue(NotificationModel("n1", 1, "u1", 12L, "app9", displayText = "Order approved", createDate = Date(), status = 3))

        val processed = queue.processNotification.execute(queue.peekFirst()!!)

        // The processed item comes back not acknowledged, with its attempt count at 2.
        assertEquals(false to 2, processed.acknowledged to processed.attempts)
        assertEquals(listOf("Order approved"), component.appDatabase().getModuleDao().getByAppId("app9").map { it.displayText })
    }
}
