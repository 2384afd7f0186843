/*
 * Re-applies a location to one field on the app's default dispatcher. It has the shape of a
 * coroutine block that takes a scope, and the scope argument is not used.
 */
package telsania

import app.base.AppDispatchers
import com.caltedor.android.model.Location
import com.caltedor.android.model.UIField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ResetLoadingPlacesCoroutine(private val field: UIField,
                                  private val viewModel: TelsaNiaViewModel,
                                  private val key: String,
                                  private val location: Location) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(AppDispatchers.defaultDispatcher) {
            ResetLoadingPlacesInnerCoroutine(field,viewModel,key,location).invoke()
        }
    }
}
