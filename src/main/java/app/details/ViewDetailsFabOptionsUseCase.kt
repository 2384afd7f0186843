/*
 * Builds the add options for the view-details screen on the default dispatcher, one for each child
 * schema of input.schema that passes two checks. The declared return type is Any, but the value is
 * always an ArrayList of FabOptionData<String>.
 */
package app.details

import app.base.AppDispatchers
import app.session.AppDataCache
import app.ui.util.hasAppPrivilege
import app.ui.util.isChildTypeRestricted
import com.caltedor.android.R
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.FabOptionData
import kotlinx.coroutines.withContext

class ViewDetailsFabOptionsUseCase : SuspendOperation<ParamViewDetailsFabOptions, Any>() {

    override suspend fun execute(input: ParamViewDetailsFabOptions): Any =
        withContext(AppDispatchers.defaultDispatcher) {
            arrayListOf<FabOptionData<String>>().apply {
                // A null childSchemas gives an empty list. Each child id is checked with
                // isChildTypeRestricted against the parent schema id, and only a true result
                // continues.
                input.schema.childSchemas?.forEach { schemaId ->
                    if (AppDataCache.uiSchemaNestedMap.isChildTypeRestricted(
                            input.appIdentification,
                            input.schema.id,
                            schemaId
                        )
                    ) {
                        // The child must also be found in uiSchemaMap for this app and pass
                        // hasAppPrivilege with 1. Its title, or an empty string, labels the
                        // option, and its id is carried as the data.
                        AppDataCache.uiSchemaMap[input.appIdentification]?.get(schemaId)
                            ?.let { schema ->
                                if (hasAppPrivilege(
                                        schemaId,
                                        1,
                                        input.appIdentification
                                    )
                                ) {
                                    add(
                                        FabOptionData(
                                            schema.title.orEmpty(),
                                            R.drawable.ic_add,
                                            2,
                                            schemaId
                                        )
                                    )
                                }
                            }
                    }

                }
            }
        }
}
