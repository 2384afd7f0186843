/*
 * Returns two fixed upload options, attachment first and repository second. The list is built new
 * on each call, on the default dispatcher, and the input is never read.
 */
package app.details

import app.base.AppDispatchers
import com.caltedor.android.R
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.FabOption
import com.caltedor.android.model.LocalFabOption
import kotlinx.coroutines.withContext

class DocumentDetailsFabOptionsUseCase : SuspendOperation<Any, ArrayList<FabOption>>() {

    public override suspend fun execute(input: Any): ArrayList<FabOption> =
        withContext(AppDispatchers.defaultDispatcher) {
            arrayListOf<FabOption>().apply {
                // Both options use ic_add, so only the label and the third argument, 9 here and 10
                // below, tell them apart.
                add(
                    LocalFabOption(
                        R.string.upload_attachment,
                        R.drawable.ic_add,
                        9
                    )
                )
                add(
                    LocalFabOption(
                        R.string.upload_from_repository,
                        R.drawable.ic_add,
                        10
                    )
                )
            }
        }
}
