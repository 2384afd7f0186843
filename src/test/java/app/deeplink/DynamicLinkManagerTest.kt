/*
 * Checks how DynamicLinkManager.parseDeepLink sorts link URLs into deep link types and carries the
 * client id, app id and other ids through.
 */
package app.deeplink

import android.app.Application
import android.net.Uri
import app.session.AppDataCache.AppIdentification
import com.caltedor.android.model.deeplink.DeepLinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 30: link URLs parse to the install, record and schedule jobs with their ids. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicLinkManagerTest {

    private val manager = DynamicLinkManager()
    private fun parse(link: String) = manager.parseDeepLink(Uri.parse(link))

    @Test
    fun linksParseToTheirJobs() {
        val app = AppIdentification(12L, "app9")
        // In the path form, the client id, app id, record type id and record id are segments
        // separated by underscore segments; it gives record details that keep the original URI.
        assertEquals(DeepLinkType.RecordDetails(Uri.parse("https://l.example/12/_/app9/_/t3/r4"), app, "t3", "r4"),
            parse("https://l.example/12/_/app9/_/t3/r4"))
        // The query form with action=record-details yields the same ids.
        val record = parse("https://l.example/?action=record-details&clientId=12&appId=app9&recordTypeId=t3&recordId=r4")
        assertEquals(listOf(app, "t3", "r4"), (record as DeepLinkType.RecordDetails).let { listOf(it.appIdentification, it.formID, it.recordID) })
        // A login path with a template reference becomes an install job, with the sign-up flag
        // parsed from text.
        val install = parse("https://l.example/login?templaterefid=tpl-1&issignup=true") as DeepLinkType.InstallApp
        assertEquals("tpl-1" to true, install.templateRefID to install.isSignUp)
        val schedule = parse("https://l.example/?action=schedule-take-action&scheduleId=s5&clientId=12&appId=app9" +
            "&userId=u1&triggerDateTime=2024-03-01T10:00:00Z") as DeepLinkType.ScheduleDetails
        assertEquals(listOf(app, "u1", "s5"), listOf(schedule.appIdentification, schedule.userID, schedule.scheduleID))
        // A login path without query parameters falls back to the app start type.
        assertTrue(parse("https://l.example/login") is DeepLinkType.AppStart)
    }
}
