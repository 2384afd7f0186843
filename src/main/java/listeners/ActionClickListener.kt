package listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import com.caltedor.facelibraryv2.views.FaceCaptureActivity

/**
 * The face capture screen's buttons: action 0 (back) leaves with the result set so far; action 1
 * (done) returns the captured images once a capture is ready, and does nothing before that.
 */
class ActionClickListener(private val activity: FaceCaptureActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                if (!activity.resultReady) return
                val returnIntent = Intent()
                activity.plainPathList?.let { returnIntent.putExtra("_data_plain_path_list", it) }
                returnIntent.putExtra("_data_path_list", activity.thumbPathList)
                activity.setResult(Activity.RESULT_OK, returnIntent)
                activity.finish()
            }
        }
    }
}
