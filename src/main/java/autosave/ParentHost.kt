package autosave

/**
 * A screen that opens the mandatory-field dialog: the dialog reads the field and values to ask
 * for from params.
 */
interface ParentHost {
    val params: ParamUiControlInputParams?
}
