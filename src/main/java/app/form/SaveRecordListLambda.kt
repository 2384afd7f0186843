/*
 * Adds invoke to SaveRecordList to save one main record and any extra records together as a single
 * list of ParamRecord. When connected, the whole list goes to execute inside a SyncInput carrying
 * the request map, schema, client id and app id. Offline, pivot, queue and load-by-pivot schemas
 * fail with NetworkException; others are saved through syncImageAndRecords with per-record file
 * maps and retry counters. Only a successful offline save with a workflow id stores a TriggerLog
 * stamped with the current time. Any exception goes to ErrorReporter.reportAndWrap.
 */
package app.form

import app.delete.ErrorReporter
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.ui.util.toRecordListMap
import matching.AppMatchingUtil
import com.caltedor.android.model.NetworkException
import com.caltedor.android.model.RecordList
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.getRecordList
import com.caltedor.android.model.workflow.TriggerLog
import java.util.Calendar
import java.util.HashMap

suspend operator fun SaveRecordList.invoke(saveRecordOffline: ParamSaveRecord): Result<Boolean> {
    return try {
        // Extra records are added first and the main record last, so with two extras the list
        // holds three entries in that order.
        val parameterRecordList = mutableListOf<ParamRecord>()
        saveRecordOffline.paramRecordList?.forEach {
            parameterRecordList.add(
                ParamRecord(
                    id = FieldUtils.getRecordId(it.dataMap)!!,
                    dataMap = HashMap(it.dataMap),
                    imageMap = it.imageMap,
                    multimediaFileMap = it.multimediaFileMap,
                    layoutMapHashMap = it.layoutMapHashMap,
                    userModel = it.userModel,
                    uiSchema = it.uiSchema
                )
            )
        }
        parameterRecordList.add(
            ParamRecord(
                id = FieldUtils.getRecordId(saveRecordOffline.dataMap)!!,
                dataMap = HashMap(saveRecordOffline.dataMap),
                imageMap = saveRecordOffline.imageMap,
                multimediaFileMap = saveRecordOffline.multimediaFileMap,
                layoutMapHashMap = saveRecordOffline.layoutMapHashMap,
                userModel = saveRecordOffline.userModel,
                uiSchema = saveRecordOffline.uiSchema
            )
        )
        val paramSaveRecordList = ParamSaveRecordList(
            isConnected = saveRecordOffline.isConnected,
            paramRecordList = ArrayList(parameterRecordList),
            entityDataConfig = saveRecordOffline.entityDataConfig,
            workFlowID = saveRecordOffline.workFlowID
        )
        val schema = AppMatchingUtil.getSchema(saveRecordOffline.entityDataConfig)
        val queryMap = paramSaveRecordList.toRecordListMap(context)
        val result = if (saveRecordOffline.isConnected) {
            // This return leaves the function at once with execute's result, so the trigger-log
            // step below runs only on the offline path.
            return execute(
                SyncInput(
                    paramSaveRecordList,
                    queryMap,
                    schema,
                    AppMatchingUtil.getClientId(saveRecordOffline.entityDataConfig),
                    AppMatchingUtil.appIdOf(saveRecordOffline.entityDataConfig)
                )
            )
        } else {
            val requestMessage = RequestMessage<RecordList>()
            requestMessage.request = queryMap.getRecordList()
            // A null schema matches none of these types and goes on to the offline save.
            if (schema?.isPivotType == true || schema?.isQueueType == true || schema?.isLoadByPivot == true) {
                ErrorResult(NetworkException("pivot, queue saving needs internet"))
            } else {
                // Each record starts at a retry count of 0 keyed by its id, and retryMap is a
                // separate copy so the two maps change independently; records sharing an id
                // collapse to one entry, the later record's maps winning.
                val retryCountMap = paramSaveRecordList.paramRecordList.associateTo(HashMap()) { it.id to 0 }
                val retryMap = HashMap(retryCountMap)
                val multimediaFileMap =
                    paramSaveRecordList.paramRecordList.associateTo(HashMap()) { it.id to it.multimediaFileMap }
                val imageFileMap =
                    paramSaveRecordList.paramRecordList.associateTo(HashMap()) { it.id to it.imageMap }
                val layoutFileMap =
                    paramSaveRecordList.paramRecordList.associateTo(HashMap()) { it.id to it.layoutMapHashMap }
                syncImageAndRecords(
                    requestMessage,
                    HashMap(),
                    multimediaFileMap,
                    retryCountMap,
                    imageFileMap,
                    retryMap,
                    layoutFileMap
                )
            }
        }
        // A failed save or a null workFlowID stores no trigger log.
        if (result is SuccessResult<*>) {
            saveRecordOffline.workFlowID?.let { workFlowId ->
                val triggerLog = TriggerLog(workFlowId, Calendar.getInstance().time)
                appDao.insertTriggerLog(triggerLog)
            }
        }
        result
    } catch (ex: Exception) {
        // Failures anywhere above, including a missing id or the trigger-log insert, are handed to
        // reportAndWrap and its result is returned.
        ErrorReporter.reportAndWrap("SaveRecordList", ex, ex)
    }
}
