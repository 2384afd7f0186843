package app.main.listeners

import android.content.Intent
import com.caltedor.android.view.main.MainActivity
import com.caltedor.android.view.schedules.GlobalScheduleListActivity

/** Opens the global schedule list screen from the drawer. */
class OpenGlobalScheduleListAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, GlobalScheduleListActivity::class.java))
    }
}
