/*
 * Builds the schedule floating-button options from the app's cached UI schemas. With
 * scheduleActionData set, it lists the permitted child types of that action's parent record type.
 * Without it, for every schema that has no parents, it adds a parent entry followed by that
 * schema's permitted children. A child is kept only when hasAppPrivilege with code 8 and
 * isChildTypeRestricted both return true. Every option uses the add icon and type 2, and child
 * options also carry their parent's id as parentTypeId.
 */
package app.details

import app.base.AppDispatchers
import app.session.AppDataCache
import app.ui.util.hasAppPrivilege
import app.ui.util.isChildTypeRestricted
import com.caltedor.android.R
import com.caltedor.android.model.FabScheduleOptionData
import kotlinx.coroutines.withContext

class GetScheduleFabOptions(private val params: ParamScheduleViewDetailsFabOptions) {

    suspend fun execute(): ArrayList<FabScheduleOptionData> = withContext(AppDispatchers.defaultDispatcher) {
        val list = ArrayList<FabScheduleOptionData>()

        if (params.scheduleActionData != null) {
            // options for the allowed children of the action's parent record type
            val schema =
                AppDataCache.uiSchemaMap[params.appIdentification]?.get(params.scheduleActionData.parentRecordTypeId)

            // If the parent record type is not in the cache, the result is an empty list.
            if (schema != null) {
                val allowedChildren = schema.childSchemas?.filter { childSchemaId ->
                    val hasCreate = hasAppPrivilege(
                        childSchemaId,
                        8,
                        params.appIdentification,
                    )
                    val isRestricted = AppDataCache.uiSchemaNestedMap.isChildTypeRestricted(
                        params.appIdentification,
                        schema.id,
                        childSchemaId,
                    )
                    // A child passes only when both checks are true, so a true result from
                    // isChildTypeRestricted keeps the child rather than dropping it.
                    hasCreate && isRestricted
                }

                // Child ids that pass the filter but are missing from the cache add no option.
                allowedChildren?.forEach { childSchemaId ->
                    val childSchema = AppDataCache.uiSchemaMap[params.appIdentification]?.get(childSchemaId)
                    if (childSchema != null) {
                        list.add(
                            FabScheduleOptionData(
                                title = childSchema.title.orEmpty(),
                                imageRes = R.drawable.ic_add,
                                type = 2,
                                typeId = childSchemaId,
                                parentTypeId = schema.id,
                            )
                        )
                    }
                }
            }
        } else {
            // options for every top-level record type with allowed children, followed by those children
            AppDataCache.uiSchemaMap[params.appIdentification]?.entries?.forEach { (_, schema) ->
                if (schema.parentSchemas.isNullOrEmpty()) {
                    // Unlike the branch above, the ids are mapped to cached schemas here, and the
                    // mapping can yield nulls that stay in the list.
                    val allowedChildren = schema.childSchemas?.filter { childSchemaId ->
                        val hasCreate = hasAppPrivilege(
                            childSchemaId,
                            8,
                            params.appIdentification,
                        )
                        val isRestricted = AppDataCache.uiSchemaNestedMap.isChildTypeRestricted(
                            params.appIdentification,
                            schema.id,
                            childSchemaId,
                        )
                        hasCreate && isRestricted
                    }?.map { childSchemaId ->
                        AppDataCache.uiSchemaMap[params.appIdentification]?.get(childSchemaId)
                    }

                    // The non-empty check runs on the filtered list, which can include null
                    // schemas.
                    if (!allowedChildren.isNullOrEmpty()) {
                        // The parent entry has no parentTypeId and is added before its children,
                        // so each group reads parent first.
                        list.add(
                            FabScheduleOptionData(
                                title = schema.title.orEmpty(),
                                imageRes = R.drawable.ic_add,
                                type = 2,
                                typeId = schema.id,
                            )
                        )

                        // Null schemas are skipped, so only children found in the cache follow the
                        // parent.
                        allowedChildren.forEach { childSchema ->
                            if (childSchema != null) {
                                list.add(
                                    FabScheduleOptionData(
                                        title = childSchema.title.orEmpty(),
                                        imageRes = R.drawable.ic_add,
                                        type = 2,
                                        typeId = childSchema.id,
                                        parentTypeId = schema.id,
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // If the app has no entry in uiSchemaMap, the list is empty.
        return@withContext list

    }
}
