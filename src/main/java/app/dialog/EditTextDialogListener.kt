package app.dialog

/**
 * Receives the text entered in an EditTextDialog
 */
interface EditTextDialogListener {
    /**
     * requestCode is the one given in the dialog's params, so a host with several dialogs can tell
     * them apart. The text is reported untrimmed.
     */
    fun onTextEntered(requestCode: Int, text: String)
}
