/*
 * Prepares a stored user with a subscription and writes it to both the database and the session
 * cache. It builds a configuration of two menus with matching record privileges and loads it into
 * the global cache through SetupGlobalCache before the home screen opens. The test then polls the
 * menu grid until its adapter reports two items.
 */
package com.caltedor.android.view.main

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.dashboard2.OutputDashboardSettings
import app.event.ErrorResult
import app.main.ParamsSetupGlobalConstants
import app.main.SetupGlobalCache
import app.session.AppDataCache
import com.caltedor.android.R
import com.caltedor.android.appDatabase
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.NConfiguration
import com.caltedor.android.model.RecordRolePrivilege
import com.caltedor.android.model.Subscription
import com.caltedor.android.storeUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home screen of the chosen app shows the menus of its cached configuration in the menu grid. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun showsTheCachedMenusInTheGrid() {
        val user = storeUser("Stock")
        // The first client's subscription gets status 1 in memory and is then written to the
        // database and applied to the session cache, so both hold the same user.
        user.clients!![0].subscription = Subscription().apply { status = 1 }
        appDatabase().run { getAlertDao().updateUserViewModel(user); close() }
        AppDataCache.applyUserViewModel(user)
        // Ids and type ids come from the two names; for example, Visits gives id mVisits and type
        // id tVisits.
        val menus = listOf("Visits", "Orders").map { DynamicMenuItem("m$it").apply { title = it; typeId = "t$it"; mode = 2 } }
        val config = NConfiguration().apply {
            this.menus = menus
            // Each menu gets one privilege entry keyed by its type id, so both menus carry the
            // same privilege codes.
            recordRolePrivileges = menus.map { RecordRolePrivilege().apply { TypeId = it.typeId; PrivilegeCodes = 8 } }
        }
        // runBlocking waits for the cache set-up to finish before the activity is built; the
        // dashboard settings are empty and the error result wraps an offline exception.
        runBlocking { SetupGlobalCache().execute(ParamsSetupGlobalConstants(7, "id-Stock", config,
            OutputDashboardSettings(emptyList()), ErrorResult(Exception("offline")), null, null)) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Returns null while the grid or its adapter is missing, which never equals 2, so polling
        // goes on.
        val count = { activity.findViewById<RecyclerView>(R.id.searchList)?.adapter?.itemCount }
        // Up to 50 rounds of a 100 ms sleep and a main-looper idle, about five seconds, stopping
        // early once two items show.
        for (i in 0 until 50) {
            if (count() == 2) break
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, count())
    }
}
