/*
 * Turns the form view editor's page state into a FormView, working on the default dispatcher.
 * execute first scans the layout items for the chosen view type, logical operator and columns. It
 * then builds a RuleSet and a sort list and asks appIdentity to format both into query strings.
 * Next it picks one of three construction paths by page kind: updating an existing view, creating
 * a named shared view, or creating an unnamed local private view. buildPermissionList turns the
 * sharing choice and the selectable list items into the permission entries stored on the view.
 */
package app.formview3

import app.base.AppDispatchers
import app.delete.ErrorReporter
import app.event.Result
import app.event.SuccessResult
import app.formview3.FormViewPageData.FormViewPage
import app.formview3.FormViewPageData.FormViewPageWithView
import app.formview3.FormViewPageData.NamedFormViewPage
import app.formview3.LayoutItem.AddFilterSettingsItem
import app.formview3.LayoutItem.FieldListLayoutItem
import app.formview3.LayoutItem.FilterRuleItem
import app.formview3.LayoutItem.SortingLayoutItem
import app.formview3.LayoutItem.SydaLioLayoutItem
import app.listitem.ListItem
import app.ui.util.IdListHelper
import app.workflow.Logger
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.formview.FormPermissionServer
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewCreationType
import com.caltedor.android.model.formview.FormViewPermissionType
import com.caltedor.android.model.formview.FormViewTitle
import com.caltedor.android.model.formview.FormViewType
import com.caltedor.android.model.formview.SortDefinition
import com.caltedor.android.model.formview.ViewDefinition
import com.caltedor.android.model.operator.LogicalOperator
import com.caltedor.android.model.workflow.RuleSet
import kotlinx.coroutines.withContext

class ProcessFormViewModifierViewData() :
    SuspendOperation<FormViewPageData, Result<FormView>>() {


    /**
     * Exceptions are caught and wrapped by ErrorReporter so callers get a Result. Error
     * subclasses, such as the NotImplementedError thrown by buildPermissionList, are not
     * Exceptions and escape this catch.
     */
    override suspend fun execute(input: FormViewPageData): Result<FormView> =
        withContext(AppDispatchers.defaultDispatcher) {
            try {
                val appIdentity = input.appIdentity
                // These defaults apply when no matching layout item is present: And, List and no
                // selected columns.
                var selectedLogicalOperator: LogicalOperator = LogicalOperator.And
                var formViewType: FormViewType = FormViewType.List
                var selectedColumns: ArrayList<String> = ArrayList()

                // Items are read in order and each match overwrites its variable, so when a kind
                // appears more than once the last one wins. Sorting and filter rule items add
                // nothing here, because sorting and filters come from input.sortDefinition and
                // input.filterConfigurations.
                input.views.map { layoutItem ->
                    when (layoutItem) {
                        is FieldListLayoutItem -> {
                            formViewType = layoutItem.selectedViewType
                        }
                        is SortingLayoutItem -> {

                        }
                        is AddFilterSettingsItem -> {
                            selectedLogicalOperator = layoutItem.selectedLogicalOperator
                        }
                        is FilterRuleItem -> {

                        }
                        is SydaLioLayoutItem -> {
                            // Keeps only the column ids, in the column data's order.
                            selectedColumns = layoutItem.columnData.map {
                                it.id
                            }.toCollection(ArrayList())
                        }
                    }
                }

                // The rule set carries the operator's value as its condition and the page's filter
                // configurations as its rules. The same object is formatted into the filter query
                // and stored in the view definition.
                val ruleSet = RuleSet()
                ruleSet.condition = selectedLogicalOperator.value
                ruleSet.rules = input.filterConfigurations

                // The sort list holds at most one entry: it is empty when no sort definition was
                // chosen, otherwise it holds just that one.
                val sortingList = ArrayList<SortDefinition>()
                if (input.sortDefinition != null) {
                    sortingList.add(input.sortDefinition)
                }

                // formatRules gets null as its second argument. The resulting filter and sort
                // strings are logged and stored on the view next to the structured definition they
                // were formatted from.
                val filterQuery = appIdentity.formatRules(ruleSet, null)
                val sortQuery = appIdentity.formatSort(sortingList)
                Logger.debug("ProcessFormViewModifierViewData", "filter query : $filterQuery")
                Logger.debug("ProcessFormViewModifierViewData", "sort query : $sortQuery")


                val formView = when (input) {
                    is FormViewPageWithView -> {
                        val existingFormView = input.formView
                        // The positional copy arguments replace the first four constructor
                        // properties of the existing view definition, in that order. Reordering
                        // ViewDefinition's parameters would therefore silently change where each
                        // value lands.
                        val viewDefinition =
                            existingFormView.viewDefinition.copy(
                                formViewType,
                                ruleSet,
                                sortingList,
                                selectedColumns
                            )

                        // On this path the page id is passed as the private entry's id, whereas
                        // the named-page path passes the creator.
                        val permissionList = buildPermissionList(
                            input.permissionType,
                            input.formViews, input.id
                        )

                        // Id, type, app, description, default flag, creator and selection are kept
                        // from the existing view. Title, queries and sharing come from the page,
                        // and creationType is always Global on this path.
                        FormView(
                            id = existingFormView.id,
                            typeId = existingFormView.typeId,
                            appId = existingFormView.appId,
                            title = FormViewTitle.Provided(input.formName),
                            description = existingFormView.description,
                            filterQuery = filterQuery,
                            sortQuery = sortQuery,
                            isDefaultView = existingFormView.isDefaultView,
                            viewDefinition = viewDefinition,
                            formViewPermissions = permissionList,
                            sharingType = input.permissionType,
                            createdBy = existingFormView.createdBy,
                            isSelected = existingFormView.isSelected,
                            creationType = FormViewCreationType.Global
                        )
                    }
                    is NamedFormViewPage -> {
                        val viewDefinition =
                            ViewDefinition(formViewType, ruleSet, sortingList, selectedColumns)

                        val permissionList = buildPermissionList(
                            input.permissionType,
                            input.formViews, input.creator
                        )

                        // A new named view starts as not default, selected and without
                        // description, and is shared according to the page's permission type.
                        FormView(
                            createdBy = input.creator,
                            id = input.id,
                            typeId = input.title,
                            appId = input.appId,
                            title = FormViewTitle.Provided(input.formName),
                            description = null,
                            filterQuery = filterQuery,
                            sortQuery = sortQuery,
                            isDefaultView = false,
                            viewDefinition = viewDefinition,
                            formViewPermissions = permissionList,
                            sharingType = input.permissionType,
                            isSelected = true,
                            creationType = FormViewCreationType.Global
                        )
                    }

                    is FormViewPage -> {

                        // An unnamed page yields a local private view with no title text and a
                        // single permission for the creator.
                        val viewDefinition =
                            ViewDefinition(formViewType, ruleSet, sortingList, selectedColumns)

                        val permissionList = arrayListOf<FormPermissionServer>()
                        // Built directly from the literal 1 and the creator rather than through
                        // buildPermissionList.
                        permissionList.add(FormPermissionServer(1, input.creator))

                        FormView(
                            createdBy = input.creator,
                            id = input.id,
                            typeId = input.title,
                            appId = input.appId,
                            title = FormViewTitle.Provided(null),
                            description = null,
                            filterQuery = filterQuery,
                            sortQuery = sortQuery,
                            isDefaultView = false,
                            viewDefinition = viewDefinition,
                            formViewPermissions = permissionList,
                            sharingType = FormViewPermissionType.Private,
                            isSelected = true,
                            creationType = FormViewCreationType.Local
                        )
                    }
                }

                SuccessResult<FormView>(formView)

            } catch (e: Exception) {
                ErrorReporter.reportAndWrap("ProcessFormViewModifierViewData", e, e)
            }
        }

    /**
     * Returns a new list on each call. privateFormViewId supplies the private entry's id, and
     * listItems are consulted only for role or people sharing.
     */
    private fun buildPermissionList(
        permissionType: FormViewPermissionType,
        listItems: ArrayList<ListItem>,
        privateFormViewId: String
    ): ArrayList<FormPermissionServer> {
        return when (permissionType) {
            FormViewPermissionType.Private -> {
                val formPermissionServer =
                    FormPermissionServer(permissionType.value, privateFormViewId)
                arrayListOf(formPermissionServer)
            }

            // Public sharing stores one entry with its id left empty.
            FormViewPermissionType.Public -> {
                val formPermissionServer =
                    FormPermissionServer(permissionType.value, "")
                arrayListOf(formPermissionServer)
            }

            // Example: for SpecificRole with items a (enabled) and b (disabled), the result is
            // [SpecificRole a, Private privateFormViewId]. Enabled items keep their list order,
            // and the private entry is appended last.
            FormViewPermissionType.SpecificRole, FormViewPermissionType.SpecificPeople -> {

                val enabledItems = listItems.filter {
                    it.enabled
                }

                val permittedFormViews = enabledItems.map {
                    FormPermissionServer(permissionType.value, it.itemId)
                }

                // Converted to an ArrayList so the private entry can be appended.
                val permittedFormViewsArrayList = IdListHelper.toArrayList(permittedFormViews)

                // A private permission entry for the given id is always added as well
                permittedFormViewsArrayList.add(
                    FormPermissionServer(
                        FormViewPermissionType.Private.value,
                        privateFormViewId
                    )
                )

                permittedFormViewsArrayList
            }

            is FormViewPermissionType.Unknown -> {
                // An unknown type stops the build with NotImplementedError carrying the raw value.
                throw NotImplementedError("Unknown permission type found : " + permissionType.value)
            }
        }
    }
}
