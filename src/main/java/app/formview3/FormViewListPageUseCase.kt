/*
 * Builds the data for a page that lists a form's views. It fetches all views through
 * GetAllFormViewsUseCase and turns each into a list item with readable filter and sort text, then
 * works out which view is selected. An error result from the fetch is passed on unchanged, and any
 * exception is reported and wrapped into the returned result instead of being thrown. The selected
 * view is the one flagged selected, or else the default view, or else the item with one fixed ID.
 */
package app.formview3

import android.content.Context
import app.base.AppDispatchers
import app.delete.ErrorReporter
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.session.AppDataCache
import app.workflow.RuleSetFormatter
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewCreationType
import kotlinx.coroutines.withContext

class FormViewListPageUseCase(
    private val context: Context,
    private val getAllFormViews: GetAllFormViewsUseCase
) : SuspendOperation<FormViewListPageParam, Result<FormViewListPageData>>() {

    /**
     * The whole body, including the nested fetch, runs on the default dispatcher.
     */
    override suspend fun execute(param: FormViewListPageParam): Result<FormViewListPageData> =
        withContext(AppDispatchers.defaultDispatcher) {
            try {
                val allViewResult =
                    getAllFormViews.execute(GetAllFormViewsParam(param.appIdentification, param.formID))

                when (allViewResult) {
                    is ErrorResult -> allViewResult
                    is SuccessResult -> {

                        // The field definitions for this app and form feed the formatter, which
                        // turns filter rule sets and sort configuration into text.
                        val fields =
                            AppDataCache.getMergedUiFields(param.appIdentification, param.formID)
                        val ruleSetFormatter = RuleSetFormatter(context, fields)
                        // A view with no filter configuration gets an empty ruleDescription.
                        // hasModifyPermission is true only when the current user created the view
                        // and it was not auto-created.
                        val views = allViewResult.data.map { view ->
                                FormViewListPageDataItem(
                                    id = view.id,
                                    title = view.title,
                                    description = view.description,
                                    isDefault = view.isDefaultView,
                                    isSelected = view.isSelected,
                                    ruleDescription = if (view.viewDefinition.filterConfiguration == null) ""
                                    else (ruleSetFormatter.formatRuleSet(
                                        ruleSet = view.viewDefinition.filterConfiguration!!,
                                        fields = ruleSetFormatter.fields,
                                        includeBrackets = true
                                    )),
                                    sortDescription = ruleSetFormatter.formatSortOrder(view.viewDefinition.sortConfiguration),
                                    viewType = view.viewDefinition.viewType,
                                    sharingType = view.sharingType,
                                    hasModifyPermission = view.createdBy == param.userID && view.creationType != FormViewCreationType.AutoCreated,
                                    formView = view
                                )
                            }

                        var allFormsView: FormViewListPageDataItem? = null
                        var defaultView: FormViewListPageDataItem? = null
                        var selectedFormView: FormView? = null
                        var selectedSet = false
                        // One pass records the last item flagged default, the item with the fixed
                        // ID, and the last item flagged selected. If several items carry a flag,
                        // the later one wins.
                        views.forEach {
                            if (it.isDefault) defaultView = it
                            if (it.id == "65da795e-a2ef-4c4f-bccf-a3020ee2cc9d") allFormsView = it
                            if (it.isSelected) {
                                selectedSet = true
                                selectedFormView = it.formView
                            }
                        }
                        val finaList = views.filterNotNull()
                        // Nothing selected: fall back to the default view, then to the built-in view
                        if (!selectedSet) {
                            if (defaultView != null) {
                                // finaList holds the same item objects as views, so setting
                                // isSelected here also marks the item in the returned list.
                                defaultView!!.isSelected = true
                                selectedFormView = defaultView!!.formView
                            } else if (allFormsView != null) {
                                allFormsView!!.isSelected = true
                                selectedFormView = allFormsView!!.formView
                            }
                        }

                        // If nothing was selected and neither fallback exists, selectedFormView is
                        // still null and the `!!` throws. The catch below then turns that into an
                        // error result.
                        SuccessResult(
                            FormViewListPageData(
                                listItem = ArrayList(finaList),
                                selectedFormView = selectedFormView!!
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // The exception is reported under this operation name and wrapped into the result
                // returned to the caller.
                ErrorReporter.reportAndWrap("GetFormViewListPageData", e, e)
            }
        }

}
