/*
 * Decides which form follows a save and builds its EntityDataConfig. It looks up the saved record
 * for the current type and asks WorkFlowProcessors for workflows matching the type, a key, the
 * record data and the UI schema. It keeps the last match that has no saved record under its id and
 * lets buildWorkFlowStack fill a local stack. The primary key is tried first and the secondary key
 * only when that leaves the stack empty. Entries are then popped until an ADD_NEW_RECORD workflow
 * yields a FormBundle, which is turned into the returned config.
 */
package app.workflow

import app.workflow.WorkFlowProcessors as WorkFlowProcessor
import telsania.EntityDataConfig
import entityconfig.applyFormBundle
import entityconfig.applyLinkedItemInfo
import entityconfig.getPrimaryKey
import entityconfig.getSecondaryKey
import entityconfig.getUiSchema
import kotlinx.coroutines.CoroutineScope
import app.session.AppDataCache
import java.util.Stack

internal suspend fun CoroutineScope.nextFormContinuation(
    buttonClickListener: ParamAddEditForm,
    workFlowProcessor: WorkFlowProcessor
): EntityDataConfig? {

    val entityDataConfig = buttonClickListener.entityDataConfig
    val typeId = entityDataConfig.typeId
    val savedRecords = buttonClickListener.savedRecords
    // The stack is filled by buildWorkFlowStack and consumed last-in-first-out below.
    val workFlowStack = Stack<WorkFlowStackData>()
    // With no saved record for this type, the incoming config is returned unchanged, not null.
    val savedRecord = savedRecords[typeId]?: return entityDataConfig

    val dbData = savedRecord.data.dataMap
    val uiSchema = getUiSchema(entityDataConfig)

    val primaryKey = getPrimaryKey(entityDataConfig)
    // Take the last matching workflow whose record has not been saved yet
    workFlowProcessor.findWorkflow(workFlowProcessor.getWorkFlows(), typeId, primaryKey, dbData, uiSchema)
        .run {
            // Of all matching workflows, only the last one without an entry in savedRecords is
            // expanded.
            lastOrNull { savedRecords[it.id] == null }
        }?.let {
            workFlowProcessor.buildWorkFlowStack(
                entityDataConfig, savedRecords, workFlowStack, it,
                getPrimaryKey(entityDataConfig),
                buttonClickListener.entityDataConfig.values?.withoutNulls(), dbData
            )
        }

    Logger.debug("WorkFlowManager", "stack size after before create : " + workFlowStack.size)
    // The secondary-key search runs only when the primary-key pass pushed nothing.
    if (workFlowStack.isEmpty()) {
        workFlowProcessor.findWorkflow(workFlowProcessor.getWorkFlows(), typeId, getSecondaryKey(entityDataConfig), dbData, getUiSchema(entityDataConfig))
            .run {
                lastOrNull {
                    savedRecords[it.id] == null
                }
            }?.let {
                workFlowProcessor.buildWorkFlowStack(
                    entityDataConfig, savedRecords, workFlowStack,
                    it, getSecondaryKey(entityDataConfig), buttonClickListener.entityDataConfig.values?.withoutNulls(), dbData
                )
            }
    }

    // The guard is needed because the do-while pops before testing, and pop on an empty Stack
    // throws EmptyStackException.
    if(!workFlowStack.isEmpty()) {
        do {
            val workFlowData = workFlowStack.pop()
            var formBundle : WorkFlowProcessor.FormBundle? = null
            // Only ADD_NEW_RECORD entries produce a bundle; other entries are popped and
            // discarded.
            if(workFlowData.workflow.action.actionType == "ADD_NEW_RECORD") {
                formBundle = workFlowProcessor.buildFormBundle(workFlowData.workflow,
                    workFlowData.parentsParentRecord?.withoutNulls(), workFlowData.parentRecord?.withoutNulls())
            }
            formBundle?.let {
                val isEdit = workFlowData.workflow.action.actionType != "ADD_NEW_RECORD" &&
                        entityDataConfig.isEdit
                val config = EntityDataConfig(isEdit, it.typeId, AppDataCache.AppIdentification(
                    workFlowProcessor.appConfigurationData.clientId,
                    workFlowProcessor.appConfigurationData.appId
                ))
                config.workflow = workFlowData.workflow
                config.applyFormBundle(workFlowProcessor.context, it)
                // An empty or null additionalData leaves both fields null. Otherwise attributes
                // and fieldValues each get their own HashMap copy, so changing one does not change
                // the other.
                config.attributes = it.additionalData?.takeIf { d -> d.isNotEmpty() }?.let { d -> HashMap(d) }
                config.fieldValues = it.additionalData?.takeIf { d -> d.isNotEmpty() }?.let { d -> HashMap(d) }
                it.linkedItemInfo?.also { info ->
                    config.applyLinkedItemInfo(info)
                }
                config.functions = it.workFlowFunctions
                // Returns on the first bundle, and any entries still on the stack are dropped.
                return config
            }
        } while (!workFlowStack.isEmpty())}
    // Reached when the stack was empty or held no ADD_NEW_RECORD entry.
    return null
}
