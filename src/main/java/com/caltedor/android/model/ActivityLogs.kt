/*
 * Pairs a list of activity logs with a separate Count value.
 */
package com.caltedor.android.model

import java.util.ArrayList

class ActivityLogs {
    /**
     * Set on its own and never computed from the size of Items.
     */
    var Count: Long = 0
    var Items: ArrayList<ActivityLog>? = null
}
