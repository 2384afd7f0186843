package app.workflow

import android.content.DialogInterface
import app.common.result.PermissionManager
import app.settings.listeners.SettingsFragment
import com.caltedor.android.view.whiteboard.WhiteboardActivity

/**
 * One positive-button listener for several confirmation dialogs; the constructor used decides
 * what onClick does with the object it stored.
 */
class DialogClickListener : DialogInterface.OnClickListener {
    val t: Any
    // Selects which dialog action onClick performs.
    val id: Int

    /** "Discard changes?": yes closes the whiteboard without a result. */
    constructor(activity: WhiteboardActivity) {
        id = 0
        t = activity
    }

    /** Permission rationale: OK asks for the manager's permissions again. */
    constructor(manager: PermissionManager) {
        id = 1
        t = manager
    }

    /** "Roll back?": yes installs the current app's previous template version. */
    constructor(fragment: SettingsFragment) {
        id = 2
        t = fragment
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (id) {
            0 -> {
                val activity = t as WhiteboardActivity
                activity.setResult(WhiteboardActivity.NO_RESULT_CODE)
                activity.finish()
            }
            1 -> {
                dialog?.dismiss()
                (t as PermissionManager).requestPermissions()
            }
            2 -> {
                val viewModel = (t as SettingsFragment).viewModel
                viewModel.updateTemplate(viewModel.getPreviousVersion())
            }
        }
    }
}
