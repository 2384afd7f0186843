package app.formview3

import app.form.isDateTimeControl
import app.form.isHiddenField
import app.form.isPlainTextField
import app.form.resolveFieldTitle
import app.session.AppDataCache
import app.ui.util.IdListHelper
import app.workflow.FieldKey
import app.workflow.FieldMapper
import sydalio.ColumnData
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.FieldTitle
import com.caltedor.android.model.UIField
import com.caltedor.android.model.formview.FormPermissionServer
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewCreationType
import com.caltedor.android.model.formview.FormViewPermissionType
import com.caltedor.android.model.formview.FormViewTitle
import com.caltedor.android.model.formview.FormViewType
import com.caltedor.android.model.operator.LogicalOperator
import com.caltedor.android.model.workflow.RuleSet

class FormViewFieldsBuilder(
    private val uiFieldCreator: FieldMapper,
) : SuspendOperation<FormViewChange, AddEditFormViewData>() {

    override suspend fun execute(param: FormViewChange): AddEditFormViewData {
        val formView: FormView?
        var fields: ArrayList<ColumnData>

        var selectedViewType: FormViewType = FormViewType.List

        var matchType: LogicalOperator = LogicalOperator.And

        // Throws when the app or form view has no cached schema, so the schema cache must be
        // filled for this form view before this runs.
        val uiSchema = AppDataCache.uiSchemaMap[param.appIdentification]?.get(param.formViewID)!!
        val uiFieldMap = AppDataCache.uiFieldMap[param.appIdentification]?.get(param.formViewID) ?: HashMap()
        // leaves out hidden fields, control types 41, 44, 501 and 502 and the queue in/out time fields
        val identifierFields = AppDataCache.uiFieldMap[param.appIdentification]?.get(param.formViewID)?.filter { entry ->
            val uiField = entry.value
            !uiField.isHiddenField() &&
                uiField.controlType != 41 &&
                uiField.controlType != 501 &&
                uiField.controlType != 502 &&
                uiField.controlType != 44 &&
                !(uiField.controlType == 99 && (uiField.name == "QueueInTime" || uiField.name == "QueueOutTime"))
        } ?: HashMap()
        // Keeps the cached list order, unlike the map-based lists below, so auto-created and
        // removed views show columns in list order.
        val visibleFields = AppDataCache.uiFieldListMap[param.appIdentification]?.get(param.formViewID)
            ?.filter { !it.isHiddenField() } ?: ArrayList()
        fields = arrayListOf()
        val formFieldsData = identifierFields.values.map { uiField -> ColumnData(uiField.name, uiField.resolveFieldTitle()) }
        val identifiers = IdListHelper.prepare(formFieldsData)

        val formFieldViewData = arrayListOf<FieldViewData>()
        val fieldWithString: ArrayList<FieldViewData> = arrayListOf()
        val fieldsViewData = arrayListOf<FieldViewData>()
        val nonSystemAndDateFieldViewData = arrayListOf<FieldViewData>()
        // One pass sorts each field into the category lists. A field can land in several lists,
        // such as a plain-text field that is also kept in the general list.
        val allViewData = IdListHelper.prepare(uiFieldMap.values.map { uiField ->
            val viewData = when (uiField.name) {
                "Status" -> FieldViewData(
                    uiField.name,
                    when (uiField.controlType) {
                        501 -> FieldTitle.QueueStatus
                        502 -> FieldTitle.RecordStatus
                        else -> FieldTitle.Status
                    },
                    uiField,
                )

                "CreatedBy" -> FieldViewData(uiField.name, FieldTitle.CreatedBy, uiField)
                "QueueOutTime" -> FieldViewData(uiField.name, FieldTitle.QueueOutTime, uiField)
                "CreateDate", "DateCreated" -> FieldViewData(uiField.name, FieldTitle.CreatedDate, uiField)
                "LastModifyDate" -> FieldViewData(uiField.name, FieldTitle.ModifiedDate, uiField)
                "QueueInTime" -> FieldViewData(uiField.name, FieldTitle.QueueInTime, uiField)
                "LastModifyBy" -> FieldViewData(uiField.name, FieldTitle.LastModifiedBy, uiField)
                else -> FieldViewData(uiField.name, FieldTitle.Provided(uiField.label), uiField)
            }

            val isDateTime = uiField.isDateTimeControl()
            if (isDateTime) {
                formFieldViewData.add(viewData)
            }

            if (uiField.isPlainTextField()) {
                fieldWithString.add(viewData)
            }

            // Same exclusions as the general list below, plus 501 and 502, so the two status
            // variants and the "Id" field stay out of this list.
            if (uiField.controlType !in listOf<Int>(37, 9, 38, 8, 33, 10, 101, 102, 41, 501, 502, 44) &&
                uiField.name != "Id"
            ) {
                nonSystemAndDateFieldViewData.add(viewData)
            }

            // Unlike the list above, control types 501 and 502 are kept here, so status fields
            // stay available.
            if (uiField.controlType !in listOf<Int>(37, 9, 38, 8, 33, 10, 101, 102, 41, 44) &&
                uiField.name != "Id"
            ) {
                fieldsViewData.add(viewData)
            }
            viewData
        })

        // Each parent schema adds one entry keyed by the parent schema id rather than a field
        // name. A parent id with no cached schema is skipped.
        for (parentSchemaId in uiSchema.parentSchemas.orEmpty()) {
            val parentSchema = AppDataCache.uiSchemaMap[param.appIdentification]?.get(parentSchemaId) ?: continue
            val childUIField: UIField = uiFieldCreator.toUIField(FieldKey.SchemaKey(parentSchema))
            fieldsViewData.add(FieldViewData(parentSchemaId, FieldTitle.Provided(childUIField.label), childUIField))
        }

        val formFieldsDataByControlType =
            FieldsByCategoryGroup(formFieldViewData, fieldWithString, nonSystemAndDateFieldViewData, fieldsViewData)

        val layoutItems = arrayListOf<LayoutItem>()
        var loadRules = false
        var sort = listOf<Any>()
        var rules: List<RuleSet>? = null
        var formViewName: String? = null
        var permissionType: FormViewPermissionType? = null
        var formViewPermissionServer: List<FormPermissionServer>? = null

        when (param) {
            is FormViewChange.FormViewCreation -> {
                formView = param.formView
                sort = formView.viewDefinition.sortConfiguration
                selectedViewType = formView.viewDefinition.viewType
                val conditionString = formView.viewDefinition.filterConfiguration?.condition
                // A view with no filter configuration, or no condition in it, matches with "AND",
                // the same default as the initial match type.
                matchType = LogicalOperator.get(conditionString ?: "AND")
                loadRules = formView.viewDefinition.filterConfiguration?.rules?.isNotEmpty() ?: false
                permissionType = formView.sharingType
                rules = formView.viewDefinition.filterConfiguration?.rules
                // Auto-created views always list every visible field and ignore any stored field
                // list.
                if (formView.creationType == FormViewCreationType.AutoCreated) {
                    fields = visibleFields.toFieldTitles()
                } else {
                    // Stored names with no matching field are dropped, so the column list can be
                    // shorter than the stored list.
                    formView.viewDefinition.fields?.forEach { systemName ->
                        val uiField = findUIField(uiFieldMap, systemName)
                        if (uiField != null) {
                            fields.add(ColumnData(uiField.name, uiField.resolveFieldTitle()))
                        }
                    }
                }
            }

            is FormViewChange.FormViewUpdate -> {
                formView = param.formView
                // Only a provided title gives a name. Any other title kind leaves the name null.
                formViewName = (formView.title as? FormViewTitle.Provided)?.title
                sort = formView.viewDefinition.sortConfiguration
                selectedViewType = formView.viewDefinition.viewType
                val conditionString = formView.viewDefinition.filterConfiguration?.condition
                matchType = LogicalOperator.get(conditionString ?: "AND")
                loadRules = formView.viewDefinition.filterConfiguration?.rules?.isNotEmpty() ?: false
                rules = formView.viewDefinition.filterConfiguration?.rules
                formViewPermissionServer = formView.formViewPermissions
                permissionType = formView.sharingType
                formView.viewDefinition.fields?.forEach { systemName ->
                    val uiField = findUIField(uiFieldMap, systemName)
                    if (uiField != null) {
                        fields.add(ColumnData(uiField.name, uiField.resolveFieldTitle()))
                    }
                }
            }

            is FormViewChange.FormViewRemoval -> {
                // Only the column list and the identifier list are filled here. Sort, rules and
                // permissions keep their empty or null defaults.
                fields = visibleFields.toFieldTitles()
            }
        }

        // Items are added in display order: field list, column chooser, sorting, filter settings,
        // then one item per rule.
        layoutItems.add(LayoutItem.FieldListLayoutItem(formFieldViewData, fieldWithString, selectedViewType))

        layoutItems.add(LayoutItem.SydaLioLayoutItem(fields))

        layoutItems.add(LayoutItem.SortingLayoutItem(sort))

        layoutItems.add(LayoutItem.AddFilterSettingsItem(matchType, loadRules))

        if (!rules.isNullOrEmpty()) {
            for (rule in rules) {
                layoutItems.add(LayoutItem.FilterRuleItem(rule.id, rule))
            }
        }

        return AddEditFormViewData(
            data = layoutItems,
            formFieldsData = formFieldsDataByControlType,
            viewType = selectedViewType,
            formViewName = formViewName,
            sort = sort,
            rules = rules,
            permissionType = permissionType,
            formViewPermissionServer = formViewPermissionServer,
            formIdentifierItems = identifiers,
        )
    }

    private fun List<UIField>.toFieldTitles(): ArrayList<ColumnData> {
        return IdListHelper.prepare(map { ColumnData(it.name, it.resolveFieldTitle()) })
    }

    // the created date field may be stored as either "CreateDate" or "DateCreated"
    private fun findUIField(fields: HashMap<String, UIField>, systemName: String): UIField? {
        val uiField = fields[systemName]
        if (uiField != null) {
            return uiField
        }
        if (systemName == "CreateDate") {
            return fields["DateCreated"]
        }
        if (systemName == "DateCreated") {
            return fields["CreateDate"]
        }
        return null
    }
}
