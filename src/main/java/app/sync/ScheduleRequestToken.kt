/*
 * Empty subclass of a_2 fixed to Schedule, the same argument as ScheduleToken.
 */
package app.sync

import com.caltedor.android.model.Schedule
import jj.a_2

class ScheduleRequestToken : a_2<Schedule>()
