/*
 * Logs one debug line and one error through Logger, then reads what ShadowLog captured under the
 * Crashlytics tag. An error should leave an INFO breadcrumb and an ERROR entry that carries the
 * throwable, and the debug line should leave nothing.
 */
package app.factory

import android.util.Log
import app.workflow.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Job 36: CalteDor plants its Crashlytics tree on start; errors reach Crashlytics, debug lines do not. */
@RunWith(RobolectricTestRunner::class)
class CrashlyticsTreeTest {

    @Test
    fun errorsAreReportedAndDebugIsNot() {
        Logger.debug("Sync", "quiet line")
        Logger.errorThrowable("Sync", IllegalStateException("boom"))

        val reported = ShadowLog.getLogsForTag("Crashlytics")
        assertTrue(reported.none { it.msg.contains("quiet line") })
        // The breadcrumb must be an INFO entry whose text starts with the tag, then "->", then the
        // exception message.
        assertTrue(reported.any { it.type == Log.INFO && it.msg.startsWith("Error: Sync->boom") })
        // first throws if no ERROR entry was logged, which fails the test before the message
        // checks run.
        val exception = reported.first { it.type == Log.ERROR }
        assertEquals("boom", exception.throwable.message)
        // 6 is the value of Log.ERROR, so the entry's text records the error priority.
        assertTrue(exception.msg.contains("priority=6"))
    }
}
