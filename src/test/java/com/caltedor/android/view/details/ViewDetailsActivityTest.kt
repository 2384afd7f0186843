package com.caltedor.android.view.details

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.Room
import com.caltedor.android.dal.db.AppDatabase
import com.caltedor.android.model.Client
import com.caltedor.android.model.RoutingUrls
import com.caltedor.android.model.UserRoutingDetailsLocal
import com.caltedor.android.R
import com.caltedor.android.cacheConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Opens a record's details as the search list does: the tabs are those of the record's schema,
 * and the record, which has no server here, ends in the network error the screen reports.
 */
@RunWith(RobolectricTestRunner::class)
class ViewDetailsActivityTest {

    @Test
    fun detailsShowTheTabsOfTheSchema() {
        cacheConfiguration("""{"Schemas":[{"Id":"s1","Type":1,"Title":"Patients","IsFileTabRequired":true,"Fields":[]}]}""")
        // The signed-in client and its region's routing, as login stores them.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "CalteDorDbV2.db")
            .allowMainThreadQueries().build()
        db.getAlertDao().insertClient(Client(7L).apply { regionCode = "eu" })
        db.getAlertDao().saveSelectedClient(7L)
        val url = "https://api.service.example"
        db.getContactDao().insertList(listOf(UserRoutingDetailsLocal("u1", "eu", "EU", "z", "Z",
            RoutingUrls(url, url, url, url, url, url, url))))
        val intent = Intent(RuntimeEnvironment.getApplication(), ViewDetailsActivity::class.java)
            .putExtra("SchemaType", 1).putExtra("SchemaTypeId", "s1").putExtra("RecordId", "r1")
            .putExtra("DisplayName", "Ann").putExtra("ClientId", 7L).putExtra("AppId", "a1")
        val activity = Robolectric.buildActivity(ViewDetailsActivity::class.java, intent).setup().get()
        repeat(10) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        // The schema asks for the document tab; details, linked items and audit log always show.
        val tabs = activity.findViewById<ViewGroup>(R.id.tabs)
        val titles = (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.labelTextView).text.toString() }
        assertEquals(listOf("Details", "Documents", "Linked items", "Audit log"), titles)
        assertEquals(activity.getString(R.string.network_error_warning), ShadowToast.getTextOfLatestToast())
    }
}
