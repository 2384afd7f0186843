package com.caltedor.android.view.schedules

import android.content.Intent
import android.widget.TextView
import app.event.SuccessResult
import app.main.ParamsSetupGlobalConstants
import app.main.SetupGlobalCache
import app.session.AppDataCache
import com.caltedor.android.R
import com.caltedor.android.model.NConfiguration
import com.caltedor.android.model.ScheduleActionData
import com.caltedor.android.model.UserViewModel
import com.caltedor.android.model.storage.AppStorageSettings
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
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
        AppDataCache.currentUser = UserViewModel("u1")
        val config = Gson().fromJson("""{"Schemas":[{"Id":"s1","Type":1,"Title":"Patients","Fields":[]}]}""",
            NConfiguration::class.java)
        runBlocking { SetupGlobalCache().execute(ParamsSetupGlobalConstants(7L, "a1", config,
            app.dashboard2.OutputDashboardSettings(emptyList()), SuccessResult(AppStorageSettings("a1")), null, null)) }
        val intent = Intent(RuntimeEnvironment.getApplication(), AddScheduleActivity::class.java)
            .putExtra("ClientId", 7L).putExtra("AppId", "a1")
            .putExtra("ScheduleActionData", ScheduleActionData("r1", "s1", "Ann", arrayListOf("s1")))
        val activity = Robolectric.buildActivity(AddScheduleActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("Patients", activity.findViewById<TextView>(R.id.parentTypeTv).text.toString())
        assertEquals("Ann", activity.findViewById<TextView>(R.id.parentTextTv).text.toString())
    }
}
