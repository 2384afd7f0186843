package texteditor

import android.view.View
import app.text.dialogs.ColorHost

/** The text editor whose text a colour dialog restyles. */
class TextEditorDialog {

    /** A colour dialog's host inside the editor: [owner] is the view holding the edited text. */
    interface BackgroundHost : ColorHost {
        val owner: View
    }
}
