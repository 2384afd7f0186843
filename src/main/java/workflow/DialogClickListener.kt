package workflow

import android.content.DialogInterface
import app.cloud.files.DetailsFragment

/**
 * Positive button of the record details' confirmation dialogs: built with the details fragment it
 * loads the record again (the "update" choice when a newer version was found); built with an
 * action it runs that action (a confirmed delete).
 */
class DialogClickListener private constructor(
    private val fragment: DetailsFragment?,
    private val onConfirm: (() -> Unit)?
) : DialogInterface.OnClickListener {

    constructor(fragment: DetailsFragment) : this(fragment, null)

    constructor(onConfirm: () -> Unit) : this(null, onConfirm)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (fragment != null) fragment.viewModel.searchForDetails() else onConfirm?.invoke()
    }
}
