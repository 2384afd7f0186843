/*
 * Decides which configured workflows fire for a form event and turns a chosen workflow's action
 * into prefilled form data. findWorkflow is the shared filter. It checks trigger event, form type
 * and rule set, then either a frequency search query or the trigger log timing. The other methods
 * call it with form values taken from the entity config or from loaded request state.
 * getNextOnLoadWorkFlow and buildWorkFlowStack both take the first matched workflow that has no
 * entry yet in the request-state map, so that map is what marks a workflow as handled.
 * appConfigurationData and triggerLogs must be assigned before any of these calls.
 */
package app.workflow

import android.content.Context
import app.base.normalizeRecords
import app.event.ErrorResult
import app.event.SuccessResult
import app.form.FieldUtils
import app.search.SearchRecord
import app.search.SearchRecordsExecutor
import app.sync.model.RequestState
import app.ui.util.buildDisplayName
import app.ui.util.evaluateRuleSet
import app.ui.util.getParentId
import app.ui.util.getRecordId
import app.ui.util.getTypeId
import app.ui.util.hasTriggerFrequencyQuery
import app.ui.util.parseFetchDataInfo
import telsania.EntityDataConfig
import com.caltedor.android.model.AppConfigurationData
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.workflow.FunctionData
import com.caltedor.android.model.workflow.TriggerLog
import com.caltedor.android.model.workflow.Workflow
import search.LinkedItemInfo
import matching.AppMatchingUtil
import java.util.Calendar
import java.util.Date
import java.util.Stack
import java.util.UUID

/**
 * Central processor for workflow logic: finds triggered workflows, builds form bundles
 * and workflow stacks.
 */

class WorkFlowProcessors(val context: Context, private val dataSource: SearchRecordsExecutor) {

    /**
     * Read from appConfigurationData on first access and then cached, so assigning a new
     * configuration afterwards does not change these lists. Touching them before
     * appConfigurationData is set throws.
     */
    private val workFlows = lazy { appConfigurationData.workFlows }
    private val allAppForms = lazy { appConfigurationData.allAppForms }

    fun getWorkFlows() : ArrayList<Workflow> {
        // Falls back to an empty list when the configuration holds no workflows, so callers can
        // iterate without a null check.
        return workFlows.value ?: ArrayList()
    }

    /**
     * Must be assigned before any workflow lookup. It backs the lazy lists above and supplies the
     * client and app ids for frequency queries.
     */
    lateinit var appConfigurationData: AppConfigurationData
    /**
     * Keyed by workflow id. findWorkflow reads the last trigger date here for DAILY, WEEKLY and
     * MONTHLY frequencies, and a missing entry counts as never triggered.
     */
    lateinit var triggerLogs: Map<String, TriggerLog>

    /**
     * Builds a lookup reference from three keys sharing a prefix. With prefix Owner it reads
     * OwnerReferenceId, OwnerReferenceTypeId, and Owner as the display name. It returns null when
     * either id is blank or formValues is null, and leaves DisplayName out when it is blank.
     */
    fun buildLookupValue(formValues: HashMap<String, Any>?, prefix: String): HashMap<String, Any>? {
        val referenceId = formValues?.get("${prefix}ReferenceId")?.toString().orEmpty()
        val typeId = formValues?.get("${prefix}ReferenceTypeId")?.toString().orEmpty()
        val displayName = formValues?.get(prefix)?.toString().orEmpty()
        
        if (referenceId.isBlank() || typeId.isBlank()) {
            return null
        }
        
        return HashMap<String, Any>().apply {
            this["id"] = referenceId
            this["TypeId"] = typeId
            if (displayName.isNotBlank()) this["DisplayName"] = displayName
        }
    }

    /**
     * Copies only entries whose key starts with fromPrefix, renaming them. With fromPrefix Account
     * and toPrefix Customer, AccountName becomes CustomerName and a key such as Status is dropped.
     * replace swaps every occurrence of fromPrefix in the key, not only the leading one.
     */
    fun renamePrefixedKeys(
        sourceMap: HashMap<String, Any>?,
        fromPrefix: String,
        toPrefix: String
    ): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        sourceMap?.forEach { (key, value) ->
            if (key.startsWith(fromPrefix)) {
                val newKey = key.replace(fromPrefix, toPrefix)
                result[newKey] = value
            }
        }
        return result
    }

    /**
     * Workflows that match trigger on, trigger form type and rule set against [formValues],
     * filtered by the trigger frequency query or by trigger frequency and trigger logs.
     */
    suspend fun findWorkflow(
        workflows: ArrayList<Workflow>?,
        formTypeId: String,
        triggerOn: String,
        formValues: HashMap<String, Any>?,
        schema: UISchema?
    ): ArrayList<Workflow> {

        val wFlows = ArrayList<Workflow>()

        // No candidates means nothing can match, so the empty result is returned before the form
        // fields are looked up.
        if (workflows == null) return wFlows
        if (workflows.isEmpty()) return wFlows

        // Looked up once for all workflows. When the trigger form type has no fields, every
        // workflow is skipped further down.
        val formFields = allAppForms.value[formTypeId]

        workflows.forEach workflowsLoop@ { workflow ->

            val trigger = workflow.trigger

            //check trigger is applicable
            if (trigger.triggerOn != triggerOn) {
                return@workflowsLoop
            }

            //check form type is correct
            if (trigger.triggerFormTypeId != formTypeId) {
                return@workflowsLoop
            }

            // check trigger rules
            //get all the fields from form by type id
            if (formFields.isNullOrEmpty()) {
                return@workflowsLoop
            }

            //evaluate rule set
            val ruleSet = trigger.ruleSet
            if ( ruleSet!= null) {
                // A workflow with a rule set passes only when the rules evaluate true. With null
                // formValues the let yields null, which is not true, so the workflow is skipped.
                val ruleSetEvaluate = formValues?.let {
                    evaluateRuleSet(ruleSetInput = ruleSet, fieldsMap = formFields, values = it) } == true
                if (!ruleSetEvaluate) {
                    return@workflowsLoop
                }
            }

            // A validation query replaces the frequency switch entirely, and the workflow is added
            // only when the query finds no records.
            if(workflow.hasTriggerFrequencyQuery()) {
                val result = isTriggerFrequencyQueryConditionMet(workflow = workflow, formValues = formValues, schema = schema)
                if(result)
                    wFlows.add(workflow)
            }else{
                // A frequency not listed here, or a null one, adds nothing, because the when has
                // no else branch.
                when (trigger.triggerFrequency) {
                    "EVERY_TIME" -> {
                        wFlows.add(workflow)
                    }
                    "DAILY" -> {
                        // A workflow that was never triggered fires, and the early return skips
                        // the date comparison.
                        val triggerLog = triggerLogs[workflow.id]
                        if (triggerLog == null) {
                            wFlows.add(workflow)
                            return@workflowsLoop
                        }

                        val lastTriggerDate = triggerLog.date
                        val currentCalendar = Calendar.getInstance()
                        val lastCalendar = Calendar.getInstance().apply { time = lastTriggerDate }
                        // Day, month and year are compared in the default time zone of the device,
                        // so a log from late yesterday and a check early today count as different
                        // days.
                        val isSameDay = currentCalendar.get(Calendar.DAY_OF_MONTH) == lastCalendar.get(Calendar.DAY_OF_MONTH)
                                && currentCalendar.get(Calendar.MONTH) == lastCalendar.get(Calendar.MONTH)
                                && currentCalendar.get(Calendar.YEAR) == lastCalendar.get(Calendar.YEAR)
                        if(!isSameDay){
                            wFlows.add(workflow)
                        }
                    }
                    "WEEKLY" -> {
                        val triggerLog = triggerLogs[workflow.id]
                        if (triggerLog == null) {
                            wFlows.add(workflow)
                        } else {
                            val lastTriggerDate = triggerLog.date
                            val currentDate = Date()
                            val lastCalendar = Calendar.getInstance().apply { time = lastTriggerDate }
                            val currentCalendar = Calendar.getInstance().apply { time = currentDate }
                            val isSameYear = lastTriggerDate.isSameYear(currentDate)
                            // Week numbers are compared only when isSameYear holds. When it is
                            // false the workflow fires even if both dates carry the same
                            // WEEK_OF_YEAR value, such as 12 and 12.
                            val isSameWeek = isSameYear && lastCalendar.get(Calendar.WEEK_OF_YEAR) == currentCalendar.get(Calendar.WEEK_OF_YEAR)

                            if (!isSameWeek) {
                                wFlows.add(workflow)
                            }
                        }
                    }
                    "MONTHLY" -> {
                        val triggerLog = triggerLogs[workflow.id]
                        if (triggerLog == null) {
                            wFlows.add(workflow)
                        } else {
                            val lastTriggerDate = triggerLog.date
                            val currentDate = Date()
                            val lastCalendar = Calendar.getInstance().apply { time = lastTriggerDate }
                            val currentCalendar = Calendar.getInstance().apply { time = currentDate }
                            val isSameYear = lastTriggerDate.isSameYear(currentDate)
                            // As with weeks, the month index is compared only when isSameYear
                            // holds. A log carrying the same month index but failing isSameYear
                            // lets the workflow fire.
                            val isSameMonth = isSameYear && lastCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH)

                            if (!isSameMonth) {
                                wFlows.add(workflow)
                            }
                        }
                    }
                }
            }

        }
        // Order follows the input list, and callers rely on that order when they take the first
        // pending match.
        return wFlows
    }

    /**
     * Fills the trigger form placeholders in the workflow's validation query, runs it, and returns
     * true only when the search comes back empty. A missing workflow or a placeholder that cannot
     * be filled gives false, and a failed search rethrows its exception.
     */
    suspend fun isTriggerFrequencyQueryConditionMet(
        workflow: Workflow?,
        formValues: HashMap<String, Any>?,
        schema: UISchema?,
    ): Boolean {

        if (workflow?.hasTriggerFrequencyQuery() != true) {
            return false
        }

        var query = workflow?.trigger?.triggerFrequencyValidationQuery
        
        // The Parent placeholder is replaced first because the plain _triggerForm replacement
        // below would otherwise turn _triggerForm.Parent into the record id followed by .Parent.
        // For example, the query x=_triggerForm.Parent and y=_triggerForm, with parent P and
        // record R, becomes x=P and y=R.
        if(query!!.contains("_triggerForm.Parent")) {
            val parentId = formValues?.let { getParentId(it.asRecord()) }
             // A blank or missing parent id nulls the query, which makes the method return false
             // rather than run a query with an unfilled placeholder.
             query = if( parentId == null || parentId.isBlank()){
                null
            }else{
                 query.replace("_triggerForm.Parent", parentId)
            }
        }

        if(query != null && query.contains("_triggerForm")){
            val recordId = formValues?.let { getRecordId(it.asRecord()) }
            query = if( recordId == null || recordId.isBlank()){
                null
            }else{
                query.replace("_triggerForm", recordId)
            }
        }

        if (query == null || query.isBlank()) {
            return false
        }

        val clientId = appConfigurationData.clientId
        // The schema's owner app wins when it is set; otherwise the configured app id is used.
        val appId = if (schema?.ownerAppId.isNullOrEmpty()) {
            appConfigurationData.appId
        } else {
            schema?.ownerAppId ?: appConfigurationData.appId
        }

        val searchRecord = SearchRecord.BaseSearchRecord(
            typeID = "",
            queryString = query,
            clientId = clientId,
            appId = appId
        )

        val pagingItems = dataSource.execute(searchRecord)
        val dataState = pagingItems.normalizeRecords()

        // An empty or null result set means the condition holds, and any other result means the
        // workflow does not fire.
        return when (dataState) {
            is SuccessResult -> {
                dataState.data == null || dataState.data.isEmpty()
            }
            is ErrorResult -> {
                throw dataState.exception
            }
        }
    }

    /**
     * Whether a workflow triggered for the form has not got a saved record yet.
     */
    suspend fun hasBeforeCreateWorkFlow(paramAddEditForm: ParamAddEditForm): Boolean {
        val entityDataConfig = paramAddEditForm.entityDataConfig
        val typeId = entityDataConfig.typeId
        val dataRequestState = paramAddEditForm.savedRecords
        // savedRecords is read by form type id here for the form's own loaded data, and by
        // workflow id below to see which workflows have already been evaluated.
        val dataMap2 = dataRequestState[typeId]

        val workFlows = getWorkFlows()

        //get trigger on
        val triggerOn = AppMatchingUtil.getTriggerOn(entityDataConfig)
        val formValues = dataMap2?.data?.dataMap

        val wFlows = findWorkflow(workFlows, typeId,
            triggerOn, formValues, AppMatchingUtil.getSchema(entityDataConfig))
        if (wFlows.isEmpty()) {
            return false
        }

        // Returns true as soon as any matched workflow lacks an entry. When every one has an
        // entry, nothing is pending.
        for (workflow in wFlows) {
            val requestState = dataRequestState[workflow.id]
            if (requestState == null) {
                return true
            }
        }
        return false
    }

    //***********************************************************************
    //******************************    Workflow *************************
    //***********************************************************************

    suspend fun getNextOnLoadWorkFlow(
        entityDataConfig: EntityDataConfig,
        dataRequestState: LinkedHashMap<String, RequestState>
    ): EntityDataConfig? {
        val workFlows = getWorkFlows()
        val typeId = entityDataConfig.typeId
        //get trigger on
        val triggerOn = if (entityDataConfig.isEdit) "ON_LOAD_EDIT" else "ON_LOAD_CREATE"
        val formValues = entityDataConfig.fieldValues?.withoutNulls()

        val triggeredWFs = findWorkflow(workFlows, typeId, triggerOn, formValues, AppMatchingUtil.getSchema(entityDataConfig))
        // Takes the first triggered workflow that has no request state yet, so workflows already
        // handled are passed over in list order.
        val workflow = triggeredWFs.firstOrNull { dataRequestState[it.id] == null }
        
        // Only FILL_DATA actions produce a config. Any other action type, or no pending workflow,
        // gives null.
        if (workflow != null && workflow.action.actionType == "FILL_DATA") {
            // The entity's values serve as the parent form and its fieldValues as the trigger form
            // when the bundle resolves _triggerForm placeholders.
            val formBundle = buildFormBundle(
                workflow = workflow,
                parentForm = entityDataConfig.values?.withoutNulls(),
                formValues = entityDataConfig.fieldValues?.withoutNulls()
            )

            // The new config holds only the edit flag, type id and app identification, so the
            // entity's own values are not carried into the workflow form.
            val copy = EntityDataConfig(
                entityDataConfig.isEdit,
                entityDataConfig.typeId,
                entityDataConfig.appIdentification
            )

            copy.workflow = workflow
            AppMatchingUtil.applyFormBundle(entityDataConfig = copy, context = context, formBundle = formBundle)

            // attributes and fieldValues each get their own HashMap copy of the bundle values, so
            // changing one does not change the other. An empty bundle leaves both null.
            copy.attributes =
                formBundle.additionalData?.takeIf { it.isNotEmpty() }
                    ?.let { HashMap(it) }

            copy.fieldValues =
                formBundle.additionalData?.takeIf { it.isNotEmpty() }
                    ?.let { HashMap(it) }

            // Set only when the bundle resolved a trigger form reference for a special input
            // field.
            formBundle.linkedItemInfo?.let { AppMatchingUtil.applyLinkedItemInfo(entityDataConfig = copy, linkedItemInfo = it) }
            copy.functions = formBundle.workFlowFunctions
            
            return copy
        }
        return null
    }

    /**
     * Pushes [workFlow] onto [onBeforeUpsertStack] when it has no loaded data yet; otherwise
     * continues with the next pending workflow triggered by its loaded data.
     */
    internal suspend fun buildWorkFlowStack(
        entityDataConfig: EntityDataConfig,
        dataRequestState: LinkedHashMap<String, RequestState.DataLoaded>,
        onBeforeUpsertStack: Stack<WorkFlowStackData>,
        workFlow: Workflow, triggerOn: String,
        liveParentForm: HashMap<String, Any>?,
        liveForm: HashMap<String, Any>?)
    {
        // A workflow without loaded data is the one still to run, so it is pushed with the live
        // forms and the recursion stops. Each call either pushes once, recurses once or does
        // nothing, so a whole chain pushes at most one entry.
        val requestState = dataRequestState[workFlow.id]
        if (requestState == null) {
            onBeforeUpsertStack.push(
                WorkFlowStackData(triggerOn, workFlow,
                    liveParentForm?.asRecord(), liveForm?.asRecord(),
                )
            )
            return
        }

        //workflow evaluation already done
        val dataMap2 = requestState.data?.dataMap

        //get nested recursive workflow stack
        val nestedWorkFlow = findWorkflow(workflows = getWorkFlows(),
            formTypeId = workFlow.trigger.triggerFormTypeId, triggerOn = AppMatchingUtil.getTriggerOn(entityDataConfig), formValues = dataMap2,
            schema = AppMatchingUtil.getSchema(entityDataConfig)
        ).firstOrNull { dataRequestState[it.id] == null }

        // The nested search used the loaded data of workFlow as trigger values. On descent,
        // liveForm becomes the parent form and that loaded data becomes the live form, while
        // triggerOn is passed down unchanged.
        if (nestedWorkFlow != null) {
            buildWorkFlowStack(entityDataConfig, dataRequestState,onBeforeUpsertStack,
                nestedWorkFlow, triggerOn, liveForm, dataMap2
            )
            return
        }

        // Update triggers are checked only when no nested workflow for the regular trigger is
        // pending. If neither search finds a pending one, nothing is pushed.
        val onBeforeUpdate = findWorkflow(workflows = getWorkFlows(),
            formTypeId = workFlow.trigger.triggerFormTypeId, triggerOn = AppMatchingUtil.getUpdateTriggerOn(entityDataConfig),
            formValues = dataMap2, schema = AppMatchingUtil.getSchema(entityDataConfig)).firstOrNull { dataRequestState[it.id] == null }

        if (onBeforeUpdate != null) {
            buildWorkFlowStack(entityDataConfig, dataRequestState,onBeforeUpsertStack,
                onBeforeUpdate, triggerOn, liveForm, dataMap2)
            return
        }
    }

    fun buildFormBundle(
        workflow: Workflow,
        parentForm: HashMap<String, Any>?,
        formValues: HashMap<String, Any>?
    ): FormBundle {

        // random() picks any one of the action form types when there are several, and throws
        // NoSuchElementException when the list is empty.
        val typeId = workflow.action.actionFormTypeIds.random()
        val workFlowFunctions = ArrayList<FunctionData>()
        val workflowFormValue = HashMap<String, Any>()
        var parentRecord: HashMap<String, Any>? = null

        //get form field by type id
        val fields = allAppForms.value[typeId]
        val actionFormValues = workflow.action.actionFormAttributes
        var linkedItemInfo: LinkedItemInfo? = null

        // Each attribute is routed by field name and value. Parent attributes pick the parent
        // record, _triggerForm references copy or link trigger data, FetchData values become
        // deferred functions, and other values are converted by the target field's type.
        if (!actionFormValues.isNullOrEmpty()) {
            actionFormValues.forEach { formField ->

                val fieldName = formField.field
                val fieldValue = formField.fieldValue

                // Branch order matters: exact values are tested before prefixes, and the
                // _triggerForm.Parent. prefix before the broader _triggerForm. prefix, or a parent
                // reference would be read from the trigger form.
                if(fieldName == "Parent"){

                    if(fieldValue == "_triggerForm.Parent")
                        parentRecord = parentForm
                    else if(fieldValue == "_triggerForm")
                        parentRecord = formValues
                    else if(fieldValue.startsWith("_triggerForm.Parent.")){
                        val prefix = fieldValue.replace("_triggerForm.Parent.", "")
                        // With _triggerForm.Parent.Owner, the prefix Owner is passed to
                        // buildLookupValue, giving a reference built from the parent form's
                        // OwnerReferenceId and OwnerReferenceTypeId.
                        parentRecord = buildLookupValue(parentForm, prefix)
                    }else if(fieldValue.startsWith("_triggerForm.")){
                        val prefix = fieldValue.replace("_triggerForm.", "")
                        parentRecord = buildLookupValue(formValues, prefix)
                    }else if(fieldValue.startsWith("FetchData")){
                        val fetchDataInfo = formField.parseFetchDataInfo()
                        if(fetchDataInfo!= null) {
                            // forParentRecord true ties the fetched data to the parent record
                            // rather than to a field, and each function gets a fresh random id.
                            workFlowFunctions.add(FunctionData(
                                id = UUID.randomUUID().toString(),
                                forParentRecord = true, formAttributes = formField, fetchDataFunctionInfo = fetchDataInfo
                            ))
                        }
                    }
                }
                else if (fieldValue.startsWith("_triggerForm.Parent")){
                    // With field Customer and value _triggerForm.Parent.Account, parent keys such
                    // as AccountName are copied as CustomerName.
                    val prefix = fieldValue.replace("_triggerForm.Parent.", "")
                    workflowFormValue.putAll(renamePrefixedKeys(parentForm, prefix, fieldName))
                }
                else if (fieldValue == "_triggerForm") {
                    val field = fields?.get(fieldName)
                    // Only a special input field whose reference type equals the trigger form's
                    // type gets a link; otherwise this attribute adds nothing. A later match
                    // overwrites an earlier linkedItemInfo.
                    if (field != null && FieldUtils.isSpecialInputType(field)) {
                        if(formValues != null && field.referenceTypeId == getTypeId(formValues.asRecord())) {
                            val recordId = getRecordId(formValues.asRecord())
                            val typeId = getTypeId(formValues.asRecord())
                            val displayName = formValues.asRecord().buildDisplayName(context)
                            
                            if (!recordId.isNullOrEmpty() && !typeId.isNullOrEmpty()) {
                                // The link is made only when both the record id and the type id
                                // are present, and it carries a shallow copy of the whole trigger
                                // form.
                                linkedItemInfo = LinkedItemInfo(
                                    recordID = recordId,
                                    typeID = typeId,
                                    displayName = displayName,
                                    data = HashMap(formValues)
                                )
                            }
                        }
                    }

                }
                else if (fieldValue.startsWith("_triggerForm")) {
                    // Same renaming as the parent case, but over the trigger form values.
                    val prefix = fieldValue.replace("_triggerForm.", "")
                    workflowFormValue.putAll(renamePrefixedKeys(formValues, prefix, fieldName))
                }
                else {

                    val field = fields?.get(fieldName)

                    // Literal values for fields not in the target form's field map are dropped.
                    if (field != null) {
                        if (fieldValue.startsWith("FetchData")) {
                            val fetchDataInfo = formField.parseFetchDataInfo()
                            if(fetchDataInfo!= null) {
                                workFlowFunctions.add(FunctionData(
                                    id = UUID.randomUUID().toString(),
                                    forParentRecord = false, formAttributes = formField, fetchDataFunctionInfo = fetchDataInfo
                                ))
                            }
                        }
                        //Multi-Select type fields
                        else if (field.controlType == 37) {
                            workflowFormValue[fieldName] = fieldValue.splitCsv()
                        }
                        //Number type fields
                        else if (field.dataType == 3 || field.lookupDataType == 3) {
                            workflowFormValue[fieldName] = fieldValue.toDouble()
                        }
                        //Int type fields
                        else if (field.dataType == 6
                            || field.lookupDataType == 6
                        ) {
                            workflowFormValue[fieldName] = fieldValue.toInt()
                        }
                        // Type 5 fields keep the raw value
                        else if (field.dataType == 5 || field.lookupDataType == 5) {
                            workflowFormValue[fieldName] = fieldValue
                        }
                        // Boolean type fields
                        else if (field.dataType == 2 || field.lookupDataType == 2) {
                            // toBoolean yields true only for true in any letter case, and any
                            // other text gives false.
                            workflowFormValue[fieldName] = fieldValue.toBoolean()
                        }
                        else {
                            workflowFormValue[fieldName] = fieldValue
                        }
                    }
                }
            }
        }

        // additionalData is never null here even though its type allows it. It is empty when no
        // literal or copied values were added.
        return FormBundle(
            typeId = typeId,
            parentRecord = parentRecord,
            additionalData = workflowFormValue,
            linkedItemInfo = linkedItemInfo,
            workFlowFunctions = workFlowFunctions
        )
    }

    /**
     * Result of buildFormBundle. It holds the chosen form type, the resolved parent record, the
     * literal and copied field values, an optional link to the trigger record and the FetchData
     * functions still to run.
     */
    data class FormBundle(
        val typeId: String,
        val parentRecord: HashMap<String, Any>?,
        val additionalData: HashMap<String, Any>?,
        val linkedItemInfo: LinkedItemInfo?,
        val workFlowFunctions: ArrayList<FunctionData>
    )
}
