/*
 * Queues a request through the sync manager of a component whose routing URLs point at a
 * MockWebServer. It reads the request back as the pending entry, sends it, and checks the path and
 * body the server received.
 */
package app.sync

import com.caltedor.android.componentAt
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 28: a queued request is stored in the app's sync table and replayed against the server. */
@RunWith(RobolectricTestRunner::class)
class SyncManagerTest {

    @Test
    fun queuedPreferenceIsStoredThenReplayed() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"Success":true,"Result":true}"""))
            val url = server.url("/api").toString()
            val component = componentAt(url)
            val manager = component.syncManagerProvider.get()

            // The returned row id ties the queued request to the pending entry read below.
            val rowId = manager.queueRecord("AddAppPreference", """[{"Id":"pref-1","PreferenceType":2}]""", 1)

            val pending = manager.getPendingSync()!!
            assertEquals(rowId, pending.rowId)
            // The pending entry's name holds the resolved endpoint: the action AddAppPreference
            // maps to the save-user-preferences path under the /api base.
            assertEquals(server.url("/api/Users/save-user-preferences").toString(), pending.name)
            // Only one response is enqueued, so this send is the single request the server
            // answers.
            assertTrue(manager.saveData(pending).success)
            val sent = server.takeRequest()
            assertEquals("/api/Users/save-user-preferences", sent.path)
            assertTrue(sent.body.readUtf8().contains("pref-1"))
        }
    }
}
