package com.caltedor.android.view.search

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.caltedor.android.R
import com.caltedor.android.cacheConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Opens the search screen of a schema of the cached app configuration, as MenuGridListFragment
 * does: the title is the schema's, and the search, which has no server here, ends in the error
 * state with the reload button.
 */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Test
    fun searchShowsTheSchemaOfItsMenu() {
        // The login path caches the user; the main screen's loader caches the app configuration.
        cacheConfiguration("""{"Schemas":[{"Id":"s1","Type":0,"Title":"Patients","Fields":[]}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra(SearchActivity.KEY_SCHEMA_TYPE_ID, "s1").putExtra(SearchActivity.KEY_CLIENTID, 7L)
            .putExtra(SearchActivity.KEY_APPID, "a1").putExtra(SearchActivity.KEY_PURPOSE, "ToView")
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("Patients", activity.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noDataLayout).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnReload).visibility)
        assertEquals(activity.getString(R.string.network_error_warning),
            activity.findViewById<TextView>(R.id.errorMessageTv).text.toString())
    }
}
