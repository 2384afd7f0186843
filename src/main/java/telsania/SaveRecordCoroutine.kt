/*
 * Builds and submits a save request for the current entity. It checks that the entity
 * configuration exists, chooses the user record, and stamps each child record with the parent's
 * display name and picture. Everything is then sent to the input processor as a data-loaded state.
 * If the configuration is missing, it logs the fallback entity arguments and posts an error event
 * instead of saving.
 */
package telsania

import matching.AppMatchingUtil
import app.event.SingleEvent
import app.form.ParamSaveRecord
import app.sync.model.RequestState
import app.ui.util.buildDisplayName
import app.ui.util.getEntityProfilePicture
import app.workflow.Logger
import kotlinx.coroutines.CoroutineScope

class SaveRecordCoroutine(private val viewModel: TelsaNiaViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val entityArgs = viewModel.currentEntityArgs.value
        if (entityArgs == null) {

            // The fallback entityArgs may also be null; each lookup is null-guarded and feeds only
            // the log message.
            val clientID = viewModel.entityArgs?.let { AppMatchingUtil.clientId(it) }
            val appID = viewModel.entityArgs?.let { AppMatchingUtil.appIdentification(it) }
            val entityTypeID = viewModel.entityArgs?.typeId
            val isEdit = viewModel.entityArgs?.isEdit
            val selsaRio = viewModel.entityArgs?.isHidden

            val message =
                "clientID : $clientID" + " , appID  :$appID" + ", entityTypeID : $entityTypeID" + " , isEdit : $isEdit" + " , selsaRio : $selsaRio"
            Logger.error("TelsaNiaViewModel", message)
            // The exception is created, not thrown, and reaches observers wrapped in a single
            // event.
            val result = NullPointerException("entity data config not found")
            viewModel.errorEvent.postValue(
                SingleEvent(
                    result,
                )
            )
            return
        }

        // In edit mode without a pending save no user record is sent
        val currentRecord =
            if (viewModel.currentEntityArgs.value?.isEdit == true && !viewModel.hasPendingSave) {
                null
            } else {
                viewModel.userRecord
            }

            val childRecordsList = arrayListOf<ParamSaveRecord>()
            // Each child record's dataMap is changed in place, using an empty string when no name
            // or picture is available. onEach returns the same map, and its record lists are then
            // flattened into childRecordsList.
            val serverChildRecordsList = viewModel.recordLists.onEach {entry->
                entry.value.onEach {
                    it.dataMap["ParentDisplayName"] = buildDisplayName(viewModel.fieldValues, viewModel.context) ?: ""
                    it.dataMap["ParentDisplayPicture"] = getEntityProfilePicture(viewModel.fieldValues) ?:""
                }
            }.values.map { childRecordsList.addAll(it) }

            // The field, file and layout maps are copied into new HashMaps, so later additions to
            // the view model's maps do not change this request.
            viewModel.inputProcessor.fetchData(
                RequestState.DataLoaded(
                    ParamSaveRecord(
                        isConnected = true,
                        dataMap = @Suppress("UNCHECKED_CAST") (HashMap(viewModel.fieldValues) as HashMap<String, Any>),
                        imageMap = HashMap(viewModel.fieldFiles),
                        multimediaFileMap = HashMap(viewModel.fieldFileLists),
                        layoutMapHashMap = HashMap(viewModel.fieldFile),
                        entityDataConfig = viewModel.currentEntityArgs.value!!,
                        uiSchema = AppMatchingUtil.buildSchema(viewModel.currentEntityArgs.value!!)!!,
                        userModel = currentRecord,
                        workFlowID = viewModel.currentEntityArgs.value!!.workflow?.id,
                        paramRecordList = childRecordsList
                    )
                )
            )
    }
}
