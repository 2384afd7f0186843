package app.ui.preview

import androidx.compose.runtime.Composable

internal object PreviewSamples {
    /**
     * Shows the sample page.
     */
    val previewSampleContent: @Composable () -> Unit = {
        showSampleContent()
    }
    /**
     * This is the footer content of the page.
     */
    internal val previewFooterContent: @Composable () -> Unit = {
        showFooterContent()
    }
}
