package photoedit

import android.app.Activity
import android.content.Intent
import android.view.View
import com.caltedor.android.view.photoeditor.SelectedImageListActivity

/**
 * The buttons of the selected-images screen: action 0 goes back without a result, action 1 returns
 * the (edited) image paths under "_images", the key the screen was started with.
 */
class ButtonClickListener(private val activity: SelectedImageListActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> activity.finish()
            else -> {
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putStringArrayListExtra("_images", activity.viewModel.photos.value)
                )
                activity.finish()
            }
        }
    }
}
