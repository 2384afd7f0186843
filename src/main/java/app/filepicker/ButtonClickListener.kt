package app.filepicker

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.caltedor.android.R

/**
 * Buttons of [FileCategoryDialog]: code 0 (done) hands the chosen filter to the host and closes the
 * sheet; any other code (the record files card) toggles the record-files flag and its check mark.
 */
class ButtonClickListener(private val dialog: FileCategoryDialog, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (code == 0) {
            dialog.listener?.onCategorySelected(dialog.fileCategoryParam)
            dialog.dismiss()
        } else {
            val param = dialog.fileCategoryParam
            param.isRecordFiles = !param.isRecordFiles
            val view = dialog.requireView()
            view.findViewById<ImageView>(R.id.recordFileItemSelectedImageView).visibility =
                if (param.isRecordFiles) View.VISIBLE else View.INVISIBLE
            view.findViewById<LinearLayout>(R.id.recordFileItemSelectedLayout).setBackgroundResource(
                if (param.isRecordFiles) R.drawable.settings_item_checkbox_bg_circle else R.drawable.settings_item_uncheckbox_bg_circle)
        }
    }
}
