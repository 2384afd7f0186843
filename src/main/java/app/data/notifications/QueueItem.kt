/*
 * One row of the notification queue; attempts starts at 0 and acknowledged starts at false.
 */
package app.data.notifications

import androidx.annotation.Keep
import java.util.Date

@Keep
class QueueItem(
    val id: String,
    var type: String?,
    var createDate: Date?,
    var attempts: Int = 0,
    var acknowledged: Boolean = false
)
