/*
 * Wires the URL settings repository to its local data source over an in-memory Room database and a
 * separate SharedPreferences file. It then adds, selects and deletes entries. Selection is checked
 * both through getSelected and through the selected flags that getAll reports. The built-in
 * default entry stays in the list and is listed first.
 */
package app.urlsettings

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.event.SuccessResult
import app.session.PreferencesStore
import com.caltedor.android.dal.db.AppDatabase
import com.caltedor.android.model.UrlSettings
import com.caltedor.android.model.constructAuthData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 3: the server-URL settings kept in the app's Room database (in memory) and the preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UrlSettingsRepositoryImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The in-memory database is empty for each test instance. Main-thread queries are allowed
     * because runBlocking runs the repository calls on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val prefs = PreferencesStore(context.getSharedPreferences("urlsettings-test", Context.MODE_PRIVATE))

    /**
     * JUnit creates a new instance for each test, so each test builds its own database and this
     * closes it afterwards.
     */
    @After
    fun close() = db.close()

    @Test
    fun selectMovesTheSelectionAndDeleteRemovesTheEntry() = runBlocking {
        val repository = UrlSettingsRepositoryImpl(UrlSettingsLocalDataSourceImpl(db.getFilterDao(), prefs))
        val first = UrlSettings("a", "First", constructAuthData("https://first.example"))
        val second = UrlSettings("b", "Second", constructAuthData("https://second.example"))
        repository.add(first)
        repository.add(second)

        // Nothing chosen yet: the built-in default is the selected one.
        assertEquals(repository.getDefault().id, repository.getSelected()?.id)
        // getAll includes the default entry even though only two entries were added, and marks it
        // with isDefault.
        assertTrue(repository.getAll().single { it.id == repository.getDefault().id }.isDefault)

        assertTrue(repository.select(second) is SuccessResult<*>)
        assertEquals("b", repository.getSelected()?.id)
        // After a select, exactly one entry carries the selected flag.
        assertEquals(listOf("b"), repository.getAll().filter { it.selected }.map { it.id })

        assertTrue(repository.select(first) is SuccessResult<*>)
        // Selecting first clears the flag on second, so the selection moves rather than
        // accumulates.
        assertEquals(listOf("a"), repository.getAll().filter { it.selected }.map { it.id })

        repository.delete(second)
        assertFalse(repository.getAll().any { it.id == "b" })
        // After the delete, getAll lists the default first and then the remaining entry.
        assertEquals(listOf(repository.getDefault().id, "a"), repository.getAll().map { it.id })
        // The earlier selection survives the delete of another entry, and its auth data still
        // holds the base URL it was built with.
        assertEquals("https://first.example", repository.getSelected()?.authData?.baseUrl)

        // Deleting the selected entry leaves the default selected.
        repository.delete(first)
        assertEquals(repository.getDefault().id, repository.getSelected()?.id)
    }
}
