/*
 * Caches a configuration with one schema and opens the add-schedule screen with action data for a
 * record of that schema. After running pending main-thread work, it checks that the header shows
 * the schema title and the record's display text.
 */
package com.caltedor.android.view.schedules

import android.content.Intent
import android.widget.TextView
import com.caltedor.android.R
import com.caltedor.android.model.ScheduleActionData
import com.caltedor.android.cacheConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Opens a new schedule for a record, as the details screen does: it names the record and its schema. */
@RunWith(RobolectricTestRunner::class)
class AddScheduleActivityTest {

    @Test
    fun newScheduleNamesItsRecord() {
        // s1 is the only cached schema and is also the schema id the action data carries, so the
        // expected Patients title can come only from this entry.
        cacheConfiguration("""{"Schemas":[{"Id":"s1","Type":1,"Title":"Patients","Fields":[]}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), AddScheduleActivity::class.java)
            .putExtra("ClientId", 7L).putExtra("AppId", "a1")
            .putExtra("ScheduleActionData", ScheduleActionData("r1", "s1", "Ann", arrayListOf("s1")))
        val activity = Robolectric.buildActivity(AddScheduleActivity::class.java, intent).setup().get()
        // Runs the tasks posted to the paused main looper during setup before the text views are
        // read.
        ShadowLooper.idleMainLooper()
        assertEquals("Patients", activity.findViewById<TextView>(R.id.parentTypeTv).text.toString())
        assertEquals("Ann", activity.findViewById<TextView>(R.id.parentTextTv).text.toString())
    }
}
