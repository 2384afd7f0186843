/*
 * Moves the map-constraint pass for the given fields and location onto the app's default
 * dispatcher. The call suspends until the inner pass has handled every field.
 */
package telsania

import app.base.AppDispatchers
import com.caltedor.android.model.Location
import com.caltedor.android.model.UIField
import kotlinx.coroutines.withContext

class CheckMapConstrainedCoroutine(private val uiFields: HashMap<String, UIField>,
                                   private val viewModel: TelsaNiaViewModel,
                                   private val location: Location) {

    suspend operator fun invoke() {
        withContext(AppDispatchers.defaultDispatcher) {
            CheckMapConstrainedInnerCoroutine(uiFields = uiFields,viewModel = viewModel, location = location ).invoke()
        }
    }
}
