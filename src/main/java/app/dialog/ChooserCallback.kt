package app.dialog

/**
 * Receives what the user picked in a media chooser.
 */
interface ChooserCallback {
    fun deliverResult(result: ChooserResult?)
}
