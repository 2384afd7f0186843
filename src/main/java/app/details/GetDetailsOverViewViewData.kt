/*
 * Builds the details overview configuration for a schema. It returns an error result when the
 * schema has no overview configuration. Otherwise it builds the header, loads dashboard charts on
 * the IO dispatcher and loads the app's form views. It then walks the configured items in order,
 * turning item type 2 into form entries and type 1 into chart entries. An item whose form, schema
 * or chart can't be found is skipped, so the result can hold fewer entries than the configuration.
 */
package app.details

import android.content.Context
import app.base.AppDispatchers
import app.dashboard2.GetDashboardDataCoroutine
import app.dashboard2.ParamGetDashboardData
import app.details2.RecordListViewData
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.formview3.GetAllFormViewsParam
import app.formview3.GetAllFormViewsUseCase
import app.session.AppDataCache
import app.ui.util.hasAppPrivilege
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.details.DetailsOverviewConfiguration
import com.caltedor.android.model.details.DetailsOverviewItem
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.getLocalizedTitle
import kotlinx.coroutines.withContext

class GetDetailsOverViewViewData(
    private val context: Context,
    private val getAllFormViews: GetAllFormViewsUseCase,
    private val getDetailsOverviewHeaderData: ControlDataFactory,
) : SuspendOperation<ParamGetDetailsOverviewConfiguration, Result<DetailsOverviewConfiguration>>() {
    override suspend fun execute(param: ParamGetDetailsOverviewConfiguration): Result<DetailsOverviewConfiguration> =
        withContext(AppDispatchers.defaultDispatcher) {
            val detailsConfig = param.schema.overviewConfiguration
            // Returning here, before any loading, means no header, chart or form work runs for a
            // schema without an overview configuration.
            detailsConfig ?: return@withContext ErrorResult(NotFoundException("config not found"))
            val items = ArrayList<DetailsOverviewItem>()

            // The header is built from the same parameter, independently of the item list.
            val header = getDetailsOverviewHeaderData.execute(param)
            // Charts are requested for AppDataCache.currentAppIdentification, not
            // param.appIdentification, so they come from the cached current app.
            val allCharts = withContext(AppDispatchers.ioDispatcher) {
                GetDashboardDataCoroutine(
                    ParamGetDashboardData(
                        AppDataCache.currentAppIdentification,
                        true,
                    )
                ).invokeSuspend()
            }
            // A failed form load becomes an empty list, so every type 2 item is skipped and the
            // call still succeeds.
            val allForms = when (val result =
                getAllFormViews.execute(GetAllFormViewsParam(param.appIdentification))) {
                is ErrorResult -> emptyList<FormView>()
                is SuccessResult -> {
                    result.data
                }
            }

            // When items is null the result is still a success, with an empty itemConfigs list.
            // Output order follows configuration order.
            detailsConfig.items?.forEach { item ->
                when (item.itemType) {
                    2 -> {
                        // The first form with a matching id is used, and its schema is looked up
                        // by the form's typeId in param.allSchema. If either is missing, the item
                        // produces nothing.
                        allForms.find { form -> form.id == item.metaData.id }?.let { formView ->
                            param.allSchema[formView.typeId]?.let { schema ->
                                val hasCreate = hasAppPrivilege(
                                    schema.id,
                                    1,
                                    param.appIdentification,
                                )
                                // The row limit comes from the item's metadata, and the title is
                                // localized with the stored context.
                                items += DetailsOverviewItem.Form(
                                    layoutConfiguration = item.layoutConfiguration,
                                    formView = formView,
                                    recordListViewData = RecordListViewData(
                                        formView.id,
                                        schema,
                                        formView.title.getLocalizedTitle(context),
                                        item.metaData.maxRow,
                                        0L,
                                        true,
                                        hasCreate,
                                        false,
                                        null,
                                        null,
                                        false,
                                    )
                                )
                            }
                        }
                    }

                    1 -> {
                        // filter, not find, is used here, so every chart with a matching id
                        // (case-sensitive) adds its own entry.
                        allCharts.filter { item.metaData.id.equals(it.id, ignoreCase = false) }
                            .forEach {
                                items += DetailsOverviewItem.Chart(
                                    layoutConfiguration = item.layoutConfiguration,
                                    chartViewData = it,
                                )
                            }
                    }
                }
            }

            // columnCount is taken straight from the configuration's columnSpan.
            return@withContext SuccessResult(
                DetailsOverviewConfiguration(
                    columnCount = detailsConfig.columnSpan,
                    header = header,
                    itemConfigs = items
                )
            )
        }
}
