/*
 * Writes a string through one PreferencesStore and reads it back through a second store over the
 * same SharedPreferences. It then checks that a missing key gives null, or the given default when
 * one is passed.
 */
package app.session

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesStoreTest {

    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("session", Context.MODE_PRIVATE)

    @Test
    fun storedValueIsReadBackAndAbsentKeyGivesNullOrDefault() {
        val store = PreferencesStore(prefs)
        store.putString("routing", "eu")
        assertEquals("eu", PreferencesStore(prefs).getString("routing"))
        assertNull(store.getString("missing"))
        assertEquals("fallback", store.getString("missing", "fallback"))
    }
}
