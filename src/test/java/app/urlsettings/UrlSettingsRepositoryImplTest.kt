package app.urlsettings

import android.app.Application
import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.UrlSettingsDao
import app.database.UrlSettingsDaoImpl
import app.event.SuccessResult
import app.session.PreferencesStore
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

/**
 * Room database holding only the UrlSettings table, created with the same statement as
 * AppDatabase_Impl, served by the project's UrlSettingsDaoImpl.
 */
abstract class UrlSettingsTestDatabase : RoomDatabase() {
    abstract fun urlSettingsDao(): UrlSettingsDao
}

@Suppress("ClassName")
class UrlSettingsTestDatabase_Impl : UrlSettingsTestDatabase() {
    private val dao by lazy { UrlSettingsDaoImpl(this) }

    override fun urlSettingsDao(): UrlSettingsDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `UrlSettings` (`Id` TEXT NOT NULL, `Name` TEXT NOT NULL, `AuthBaseUrl` TEXT NOT NULL, `BaseUrl` TEXT NOT NULL, PRIMARY KEY(`Id`))")
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), "UrlSettings")

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `UrlSettings`")
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UrlSettingsRepositoryImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, UrlSettingsTestDatabase::class.java)
        .allowMainThreadQueries().build()
    private val prefs = PreferencesStore(context.getSharedPreferences("urlsettings-test", Context.MODE_PRIVATE))

    @After
    fun close() = db.close()

    @Test
    fun selectMovesTheSelectionAndDeleteRemovesTheEntry() = runBlocking {
        val repository = UrlSettingsRepositoryImpl(UrlSettingsLocalDataSourceImpl(db.urlSettingsDao(), prefs))
        val first = UrlSettings("a", "First", constructAuthData("https://first.example"))
        val second = UrlSettings("b", "Second", constructAuthData("https://second.example"))
        repository.add(first)
        repository.add(second)

        // Nothing chosen yet: the built-in default is the selected one.
        assertEquals(repository.getDefault().id, repository.getSelected()?.id)
        assertTrue(repository.getAll().single { it.id == repository.getDefault().id }.isDefault)

        assertTrue(repository.select(second) is SuccessResult<*>)
        assertEquals("b", repository.getSelected()?.id)
        assertEquals(listOf("b"), repository.getAll().filter { it.selected }.map { it.id })

        assertTrue(repository.select(first) is SuccessResult<*>)
        assertEquals(listOf("a"), repository.getAll().filter { it.selected }.map { it.id })

        repository.delete(second)
        assertFalse(repository.getAll().any { it.id == "b" })
        assertEquals(listOf(repository.getDefault().id, "a"), repository.getAll().map { it.id })
        assertEquals("https://first.example", repository.getSelected()?.authData?.baseUrl)

        // Deleting the selected entry leaves the default selected.
        repository.delete(first)
        assertEquals(repository.getDefault().id, repository.getSelected()?.id)
    }
}
