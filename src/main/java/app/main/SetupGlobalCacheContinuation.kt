package app.main

import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.form.FieldUtils
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import app.session.DisplayNumberComparator
import app.session.GridSequenceComparator
import app.collections.toArrayList
import app.workflow.FieldKey
import app.workflow.AppUtils
import com.caltedor.android.model.AppConfiguration
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.Group
import com.caltedor.android.model.LinkedItemData
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.VisibleField
import com.caltedor.android.model.workflow.addTestData
import java.util.ArrayList
import java.util.HashMap

internal class SetupGlobalCacheContinuation(
    private val r: ParamsSetupGlobalConstants
) {
    /**
     * Builds every per-app lookup in AppDataCache from one configuration and returns
     * SuccessResult(true); when clientId, appId or configuration is null it stops at once and
     * leaves the cache unchanged.
     */
    suspend fun invokeSuspend(): Result<Boolean> {
        // Null safe access to the clientId and appId
        if(r.clientId == null || r.appId == null || r.configuration == null) {
            return ErrorResult(NullPointerException("Parameter is null"))
        }

        val key = AppIdentification(r.clientId, r.appId)
        AppDataCache.apply {
            appConfigurationMap[key] = AppConfiguration(r.clientId, r.appId).also { config ->
                config.currentLanguageId = r.configuration.currentlanguageID
                config.dashboardId = r.configuration.dashBoardId
                config.workFlows = r.configuration.workflowDefinition ?: arrayListOf()
                config.workFlows?.let { addTestData(it) }
            }
            dynamicMenuItemsMap[key] = r.configuration.menus
            dynamicFullMenuMap[key] = r.configuration.fullMenus
            roleMap[key] = r.configuration.roles
            appUserMap[key] = r.configuration.appUserMaps
            rolePrivilegeMap[key] = r.configuration.rolePrivileges
            recordRolePrivilegeMap[key] = r.configuration.recordRolePrivileges
            parentChildMap[key] = r.configuration.parentChildRelations
            uiSchemaListMap[key] = r.configuration.schemas
        }
        val schemas = r.configuration.schemas
        val parentChildRelations = AppDataCache.parentChildMap[key]
        val uiFieldListMap = HashMap<String, ArrayList<UIField>>()
        val uiFieldFlatListMap = HashMap<String, ArrayList<UIField>>()
        val nestedUiFieldMap = HashMap<String, ArrayList<UIField>>()
        val secondaryUiFieldMap = HashMap<String, ArrayList<UIField>>()
        val listUIFieldNumberMap = HashMap<String, ArrayList<UIField>>()
        val listUIFieldDateTimeMap = HashMap<String, ArrayList<UIField>>()
        val pathMap = HashMap<String, HashMap<String, HashMap<String, ArrayList<String>>>>()
        val uiFieldMapByName = HashMap<String, HashMap<String, UIField>>()
        val groupMap = HashMap<String, ArrayList<Group>>()
        val uiSchemaMap = HashMap<String, UISchema>()
        val allLinkedReferenceMap = HashMap<String, HashMap<String, LinkedItemData>>()
        schemas?.forEach { schema ->
            val uiFieldList = arrayListOf<UIField>()
            val secondaryFieldList = arrayListOf<UIField>()
            val numberFields = arrayListOf<UIField>()
            val dateTimeFields = arrayListOf<UIField>()
            val numberOrDateFields = arrayListOf<UIField>()
            val columnFields = arrayListOf<UIField>()
            val fieldList2 = arrayListOf<UIField>()
            val dataFilterFields = arrayListOf<UIField>()
            val conditionFields = arrayListOf<String>()
            val conditionMap = HashMap<String, HashMap<String, ArrayList<String>>>()
            val controlConditionFields = arrayListOf<UIField>()
            val uiFieldMap = HashMap<String, UIField>()
            schema.apply {
                this.parentSchemas = if(parentChildRelations == null) {
                    null
                } else {
                    parentChildRelations.filter { it.childId == schema.id }.map { it.parentId }.toCollection(ArrayList())
                }
                this.childSchemas = if(parentChildRelations == null) {
                    null
                } else {
                    parentChildRelations.filter { it.parentId == schema.id }.map { it.childId }.toCollection(ArrayList())
                }
                this.hasDisplayImage = this.hasDisplayImage || fields?.filter { it.enableDisplayPicture }?.toList()?.isNotEmpty() == true || this.isImageAvailable
                this.displayImageFieldName = this.fields?.firstOrNull { it.enableDisplayPicture }?.name
            }.fields?.size.let { size ->
                var isDateCreateAvailable = false
                var isLastModifiedDateAvailable = false
                var isCreatedByAvailable = false
                var isLastModifiedByAvailable = false
                when {
                    size != null && size > 0 -> {
                        for (i in 0 until size) {
                            val uiField = schema.fields?.get(i)
                            if(uiField != null){
                                when(uiField.name) {
                                    "DateCreated" -> isDateCreateAvailable = true
                                    "LastModifyDate" -> isLastModifiedDateAvailable = true
                                    "CreatedBy" -> isCreatedByAvailable = true
                                    "LastModifyBy" -> isLastModifiedByAvailable = true
                                    else -> {}
                                }
                                if(FieldUtils.isSpecialInputType(uiField)) {
                                    // This is true only when the referenced schema exists in the
                                    // same configuration and is marked as the default user; an
                                    // unknown referenceTypeId gives false.
                                    uiField.referenceIsDefaultUser = schemas.find { it.id == uiField.referenceTypeId }?.isDefaultUser ?: false
                                    if(!FieldUtils.isControlType500(uiField)
                                        && (!FieldUtils.isHiddenInView(uiField) && (!FieldUtils.isHiddenInMode(uiField, "Create") || !FieldUtils.isHiddenInMode(uiField,"Edit"))
                                        || !FieldUtils.isDisabledInMode(uiField, "Create") || !FieldUtils.isDisabledInMode(uiField,"Edit"))) {
                                        // Within each reference type, one LinkedItemData is kept
                                        // per schema, so the last field checked in a schema
                                        // replaces any earlier one. A null referenceTypeId is read
                                        // under null but stored under "".
                                        val referenceFieldMap = allLinkedReferenceMap[uiField.referenceTypeId] ?: HashMap()
                                        referenceFieldMap[schema.id] = LinkedItemData(schema, uiField)
                                        allLinkedReferenceMap[uiField.referenceTypeId ?: ""] = referenceFieldMap
                                    }
                                }

                                // 9: group box, 8: column
                                if(uiField.controlType == 9) {
                                    controlConditionFields.add(uiField)
                                } else if(uiField.controlType == 8) {
                                    columnFields.add(uiField)
                                } else {
                                    fieldList2.add(uiField)
                                    uiFieldMap[uiField.name] = uiField

                                    if(!AppUtils.isEmptyText(uiField.conditionKeyValue)) {
                                        val valueMap = HashMap<String, ArrayList<String>>()
                                        // conditionKeyValue has the form "key>a,b;key2>c": entries
                                        // are split on ";", and each entry is split into a key and
                                        // a comma-separated list. An entry with no ">" is skipped,
                                        // and repeated keys add to the same list.
                                        val values = uiField.conditionKeyValue!!.split(";")
                                        values.forEach {  item ->
                                            val subValue = item.split(">")
                                            if(subValue.size > 1) {
                                                val subSubValue = subValue[1].split(",")
                                                if(subSubValue.isNotEmpty()) {
                                                    valueMap[subValue[0]] = valueMap[subValue[0]] ?: arrayListOf()
                                                    valueMap[subValue[0]]?.addAll(ArrayList(subSubValue))
                                                    // Every target name is gathered here so that group
                                                    // boxes found later in this schema can set
                                                    // conditionEnabled.
                                                    conditionFields.addAll(subSubValue)
                                                }
                                            }
                                        }
                                        uiField.hasConditionalSection = valueMap.isNotEmpty()
                                        conditionMap[uiField.name] = valueMap
                                    }
                                    if(uiField.dataFilterApplicable) {
                                        secondaryFieldList.add(uiField)
                                    }

                                }

                                if(uiField.controlType == 101) {
                                    numberFields.add(uiField)

                                }

                                if(uiField.controlType == 102) {
                                    dateTimeFields.add(uiField)
                                }

                                if(uiField.displayNumber > 0) {
                                    uiFieldList.add(uiField)
                                }

                                if(uiField.controlType == 4
                                    && (uiField.dataType == 1 || uiField.dataType == 10 || uiField.dataType == 7 || uiField.dataType == 5)) {
                                    numberOrDateFields.add(uiField)
                                }

                                if(uiField.constraintFieldEnabled) {
                                    dataFilterFields.add(uiField)
                                }
                            }
                        }
                    }
                }

                // This runs before the audit and status fields are added, so a schema that had
                // null fields still ends up with them.
                if(schema.fields == null) {
                    schema.fields = ArrayList()
                }

                // The field is added when a schema does not have it. The check looks for
                // "DateCreated", but the added field is named "CreateDate", so it is added only
                // when "DateCreated" is missing.
                if(!isDateCreateAvailable) {
                    val uiField = AppDataCache.converter.toUIField(FieldKey.NameKey("CreateDate"))
                    uiFieldMap["CreateDate"] = uiField
                    schema.fields?.add(uiField)
                }

                if(!isLastModifiedDateAvailable) {
                    val uiField = AppDataCache.converter.toUIField(FieldKey.NameKey("LastModifyDate"))
                    uiFieldMap["LastModifyDate"] = uiField
                    schema.fields?.add(uiField)
                }

                if(!isCreatedByAvailable) {
                    val uiField = AppDataCache.converter.toUIField(FieldKey.NameKey("CreatedBy"))
                    uiFieldMap["CreatedBy"] = uiField
                    schema.fields?.add(uiField)
                }

                if(!isLastModifiedByAvailable) {
                    val uiField = AppDataCache.converter.toUIField(FieldKey.NameKey("LastModifyBy"))
                    uiFieldMap["LastModifyBy"] = uiField
                    schema.fields?.add(uiField)
                }

                // A Status field is added for queue types and for schemas whose status can be
                // edited; queue types also get in and out time fields below.
                if(schema.isQueueType || schema.statusEditable) {
                    val uiField = AppDataCache.converter.toUIField(FieldKey.StatusKey(schema))
                    uiFieldMap["Status"] = uiField
                    schema.fields?.add(uiField)
                }

                if(schema.isQueueType) {
                    with(AppDataCache.converter) {
                        val inTimeField = toUIField(FieldKey.NameKey("QueueInTime"))
                        uiFieldMap["QueueInTime"] = inTimeField
                        schema.fields?.add(inTimeField)

                        val outTimeField = toUIField(FieldKey.NameKey("QueueOutTime"))
                        uiFieldMap["QueueOutTime"] = outTimeField
                        schema.fields?.add(outTimeField)
                    }
                }

                // Grid columns sorted by sequence, audit fields appended at the end
                val gridFields = schema.fields?.filter {
                    // Audit fields are left out of the sorted list and added after the sequence
                    // sort, so they always come last. Because of that, the three-item listing
                    // slice never contains an audit field.
                    it.gridVisible && (it.hiddenInUI.isNullOrEmpty() || it.hiddenInUI?.contains("View") == false)
                            && it.name != "CreatedBy" && it.name != "CreateDate" && it.name != "DateCreated" && it.name != "LastModifyDate" && it.name != "LastModifyBy"
                            && FieldUtils.isEditableType(it)
                }?.sortedWith(GridSequenceComparator())?.toArrayList() ?: arrayListOf()
                // The listing shows the first three sorted grid fields plus any visible audit
                // fields; for example, 5 grid fields and 2 audit fields give a listing of 5.
                val listingFields = gridFields.take(3).toArrayList()

                schema.fields?.forEach {
                    if(it.gridVisible && (it.name == "CreatedBy" || it.name == "CreateDate" || it.name == "DateCreated" || it.name == "LastModifyDate" || it.name == "LastModifyBy")) {
                        gridFields.add(it)
                        listingFields.add(it)
                    }
                }

                uiFieldFlatListMap[schema.id] = gridFields
                uiFieldListMap[schema.id] = listingFields

                if(uiFieldList.size >  0) {

                    nestedUiFieldMap[schema.id] = ArrayList(uiFieldList.sortedWith(DisplayNumberComparator()))
                }

                if(numberOrDateFields.size > 0) {
                    listUIFieldNumberMap[schema.id] = numberOrDateFields
                }

                if(secondaryFieldList.size > 0) {
                    secondaryUiFieldMap[schema.id] = secondaryFieldList
                }

                if(dataFilterFields.size > 0) {
                    listUIFieldDateTimeMap[schema.id] = dataFilterFields
                }

                if(numberFields.size > 0) {
                    AppDataCache.numberFieldsMap.value[schema.id] = numberFields
                }

                if(dateTimeFields.size > 0) {
                    AppDataCache.dateTimeFieldsMap[schema.id] = dateTimeFields
                }

                if(conditionMap.size > 0) {
                    pathMap[schema.id] = conditionMap
                }

                uiFieldMapByName[schema.id] = uiFieldMap

                // Type 2 schemas get, as their related list, the ids of the schemas that name them
                // in relatedSchemas. If one of those schemas comes later in the loop, its own list
                // has not been rewritten yet at this point.
                if(schema.type == 2) {
                    schema.relatedSchemas = ArrayList(schemas.filter { schemaItem -> schemaItem.relatedSchemas?.find { id -> id == schema.id } != null }.map { uiSchema -> uiSchema.id })
                }


                val groupList = arrayListOf<Group>()
                val pathKey = StringBuilder()
                controlConditionFields.forEach{field ->
                    val group = Group(field.groupNumber, field)
                    field.conditionEnabled = conditionFields.contains(field.name)
                    // Only the first condition entry that lists this group box is kept, because of
                    // the break below; if several controls list it, the one found first in HashMap
                    // iteration order wins, and that order is not fixed.
                    for ((key, map) in conditionMap) {
                        // The builder is shared by all iterations, so it is emptied here;
                        // otherwise keys from an earlier control would remain at the front of the
                        // path.
                        pathKey.clear()
                        pathKey.setLength(0)
                        var isFound = false
                        var flag = true
                        // Joins every condition key whose value list names this group box with
                        // ";"; for example {"A": ["G1"], "B": ["G1","G2"]} gives "A;B" for G1.
                        map.keys.forEach { subKey ->
                            val list = map[subKey]
                            if (list != null && list.contains(field.name)) {
                                if(flag) {
                                    flag = false
                                } else {
                                    pathKey.append(";")
                                }
                                pathKey.append(subKey)
                                isFound = true
                            }
                        }
                        if(isFound) {
                            field.groupBoxDependsOnControlName = key
                            field.groupBoxDependsOnControlValue = pathKey.toString()
                            break
                        }
                    }
                    // Move the fields of each column of this group into the group
                    val columnIterator = columnFields.iterator()
                    while (columnIterator.hasNext()) {
                        val subField = columnIterator.next()
                        if(subField.groupNumber == group.groupNumber) {
                            val iterator = fieldList2.iterator()
                            while (iterator.hasNext()) {
                                val uiField = iterator.next()
                                // Group boxes (9) and columns (8) never reach fieldList2, so only
                                // 99 is actually filtered out by this test.
                                if(uiField.columnNumber == subField.columnNumber && group.groupNumber == uiField.groupNumber && uiField.controlType != 9 && uiField.controlType != 99 && uiField.controlType != 8) {
                                    val subList = group.columns[subField.columnNumber] ?: ArrayList()
                                    if(group.isGroupConditional()) {
                                        uiField.inConditionalSection = true
                                    }
                                    subList.add(uiField)
                                    group.columns[subField.columnNumber] = subList
                                    iterator.remove()
                                }
                            }
                            columnIterator.remove()
                        }
                    }
                    // A group box that ends up with no columns is left out of groupList, but its
                    // condition fields set above still apply.
                    if(group.columns.size > 0) {
                        groupList.add(group)
                    }
                }
                groupMap[schema.id] = groupList


                // Only the first schema is checked for pivot type. After it the value is either
                // set or left as null, and a later pivot schema can still set it while it is null.
                if(AppDataCache.currentSchema == null) {
                    AppDataCache.currentSchema = if(schema.isPivotType) schema else null
                }
                uiSchemaMap[schema.id] = schema
            }
        }

        val allDefaultMap = HashMap<String, ArrayList<LinkedItemData>>()
        allLinkedReferenceMap.forEach { outerEntry ->
            val inner = arrayListOf<LinkedItemData>()
            outerEntry.value.forEach { innerEntry ->
                inner.add(innerEntry.value)
            }
            val itemMap = ArrayList<LinkedItemData>()
            inner.toCollection(itemMap)
            allDefaultMap[outerEntry.key] = itemMap
        }


        AppDataCache.apply {
            schemaListingFieldsMap[key] = uiFieldListMap
            schemaCacheMap.value[key] = uiFieldFlatListMap
            // Unlike the maps around it, this one is merged by schema id with no app key, so
            // entries from other apps stay in place and matching ids are replaced.
            listUiFieldMap.putAll(nestedUiFieldMap)
            secondaryFieldMap[key] = secondaryUiFieldMap
            listUIFieldNumberOrDateTypeMap[key] = listUIFieldNumberMap
            constraintFieldMap[key] = listUIFieldDateTimeMap
            conditionPathMap[key] = pathMap
            uiFieldMap[key] = uiFieldMapByName
            groupListMap[key] = groupMap
            this.uiSchemaMap[key] = uiSchemaMap
            defaultMap.value[key] = allDefaultMap
        }

        val dynamicMenuMap = HashMap<String, UISchema>()
        val uiSchemaNestedMap = HashMap<String, HashMap<String, ArrayList<VisibleField>>>()
        uiSchemaMap.forEach { (_, schema) ->
            schema.fields?.let { fields ->
                // Find menu fields first
                val arrayList = arrayListOf<UIField>()
                fields.forEach {
                    if(it.controlType == 41) {
                        arrayList.add(it)
                    }
                }

                arrayList.forEach { menuField ->
                    val uiSchema = AppDataCache.uiSchemaMap[key]?.get(menuField.referenceTypeId)
                    if(uiSchema != null) {
                        val uiSchemaNestedFieldMap = HashMap<String, ArrayList<VisibleField>>()
                        dynamicMenuMap[uiSchema.id] = uiSchema
                        val visibleFields = arrayListOf<VisibleField>()
                        menuField.visibleFields?.forEach{
                            val visibleField = VisibleField().apply {
                                this.name = it.name
                                this.label = it.label
                                this.sequenceNo = it.sequenceNo
                                this.field = it.field
                            }
                            // This replaces the field copied from the menu entry with the field of
                            // the same name in the target schema, or null when there is no such
                            // field.
                            visibleField.field = uiSchema.fields?.firstOrNull { field ->  field.name == it.name }
                            visibleFields.add(visibleField)
                        }
                        uiSchemaNestedFieldMap[menuField.name] = visibleFields
                        // Each menu field replaces the whole nested map for its target schema, so
                        // only the last menu field that points to a given schema is kept.
                        uiSchemaNestedMap[uiSchema.id] = uiSchemaNestedFieldMap
                    }
                }
            }

        }

        AppDataCache.apply {
            visibleFieldMap[key] = dynamicMenuMap
            this.uiSchemaNestedMap[key] = uiSchemaNestedMap
            menuSettingsMap[key] = r.configuration.menuSettings
            workflowMap[key] = r.configuration.workflowDefinition
            r.configuration.biometricSetting?.let { AppDataCache.currentApp?.copyBiometricSettings(it) }
            userPreferencesMap[key] = r.userPreferencesList
            // This is set to false first, then replaced by the duplicate check below; it stays
            // false when there are no menu items.
            flagMap[key] = false
            val menuItems = dynamicMenuItemsMap[key]?.asSequence()
                ?.filter(ModeTwoTypeFilter(r))
                ?.sortedWith(AppSequenceComparator())
                ?.toList()
            // Remember whether any menu type occurs more than once
            val map = HashMap<String, DynamicMenuItem>()
            val arr  = arrayListOf<Boolean>()
            menuItems?.forEach {
                arr.add(if(map.containsKey(it.typeId)) {
                    true
                } else {
                    // A null typeId throws at this point.
                    map[it.typeId!!] = it
                    false
                })
            }
            flagMap[key] = arr.contains(true)
            this.dynamicMenuMap[key] = menuItems

            dynamicMenuItemMap[key] = dynamicMenuItemsMap[key]?.asSequence()
                ?.filter(ModeOneTypeFilter(r))
                ?.sortedWith(AppSequenceOrder())
                ?.toList()
            appSettingsMap[key] = r.appSettingsResult.data
        }

        // When loading the storage settings fails, the previously stored vimeoSettings are kept as
        // they were.
        if(r.appStorageSettingsResult is SuccessResult) {
            AppDataCache.vimeoSettings = r.appStorageSettingsResult.data.vimeoSettings
        }

        r.user?.let {
            AppDataCache.currentUser?.roleId = it.roleId
            AppDataCache.currentApp?.roleId = it.roleId
        }
        AppDataCache.lastSelectedId = null
        return SuccessResult(true)
    }
}
