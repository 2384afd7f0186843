/*
 * Lays out a full-size column with the footer as its last child.
 */
package page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A full-size page with [footerContent] kept at its bottom. */
@Composable
fun PageWithFooter(footerContent: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Weight 1 gives this spacer all leftover height, pushing the footer down.
        Spacer(modifier = Modifier.weight(1f))
        footerContent()
    }
}
