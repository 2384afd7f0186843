package app.workflow

/**
 * Runs the fallback for any string it receives.
 */
class StringCallbackAdapter(
    private val onFallback: () -> Unit
) : (String) -> Unit {

    /**
     * Lets a fallback-only action be passed where a (String) -> Unit is expected.
     */
    override fun invoke(path: String) {
        // The received string is not used
        onFallback()
    }
}
