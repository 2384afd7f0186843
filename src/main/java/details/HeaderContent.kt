package details

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.controls.RecordViews

// Shows the header's default items and reveals the host view once the header is loaded.
fun HeaderContent(fragment: DetailsOverviewFragment, view: View): @Composable () -> Unit = {
    val header=fragment.viewModel.headerLiveData.observeAsState(null).value
    if (header != null) {
        // The host view stays as it was until the header arrives, then is made visible.
        view.visibility=View.VISIBLE
        // Only the header's default items are rendered; a null header renders nothing.
        RecordViews(defaultItems=header.defaultItems)
    }
}
