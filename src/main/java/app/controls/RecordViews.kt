package app.controls

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Renders the expanded record header: image (when there is one), title, then every header item
 * in order.
 */
@Composable
fun RecordViews(defaultItems: RecordHeaderViewData) {
    Column {
        defaultItems.imageViewData?.let {
            DisplayImageView.renderDisplayImage(it, Modifier.size(72.dp))
        }
        renderValueTextView(defaultItems.titleViewData)
        for (item in defaultItems.items) {
            ControlDataRenderer.renderControl(item.controlData)
        }
    }
}
