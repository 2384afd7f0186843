package app.ui.preview

import androidx.compose.runtime.Composable
import page.PageWithFooter

/**
 * Sample page that shows the footer content below it.
 */
@Composable
fun showSampleContent(){
    // The footer lambda is rendered empty because showFooterContent has no body.
    PageWithFooter(footerContent = PreviewSamples.previewFooterContent)
}
/**
 * This is the footer content of the page.
 */
@Composable
fun showFooterContent(){

}
