/*
 * Saves one record and returns a Result instead of throwing. It builds the request with FieldUtils
 * and stamps app, client and type IDs into the caller's dataMap. When connected, it runs the
 * unique-field check and then saves through SaveRecord. When offline, it hands the request and its
 * files to syncImageAndRecords. Any exception is reported and wrapped by ErrorReporter.
 */
package app.form

import app.delete.ErrorReporter
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import matching.AppMatchingUtil
import com.caltedor.android.model.NetworkException
import com.caltedor.android.model.Record
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.workflow.TriggerLog
import java.util.Calendar

internal suspend fun saveRecordExecuteCoroutine(
    paramSaveRecord: ParamSaveRecord,
    signals: SaveRecord
): Result<*> {
    return try {
        val entityDataConfig = paramSaveRecord.entityDataConfig
        val schema = AppMatchingUtil.getUISchema(entityDataConfig)

        val requestData = FieldUtils.createRecord(paramSaveRecord, signals.context)
        requestData.item!!.apply {
            // dataMap is changed in place, so the caller sees these keys; the !! throws if
            // createRecord yields no item or no AppId, and the catch below returns that error.
            paramSaveRecord.dataMap["AppId"] = get("AppId")!!.toString()
            paramSaveRecord.dataMap["ClientId"] = AppMatchingUtil.getClientId(entityDataConfig)
            paramSaveRecord.dataMap["TypeId"] = entityDataConfig.typeId
        }

        if (paramSaveRecord.isConnected) {
            // A failed unique check is returned as is, and no save is attempted.
            val check = signals.checkUniqueFields(entityDataConfig.isEdit, paramSaveRecord, schema)
            if (check is SuccessResult<*>) {
                signals.saveRecord(
                    paramSaveRecord,
                    requestData,
                    schema,
                    AppMatchingUtil.getClientId(entityDataConfig),
                    AppMatchingUtil.appIdOf(entityDataConfig)
                ) as Result<*>
            } else check as Result<*>
        } else {
            val message = RequestMessage<Record>().apply { request = requestData }
            signals.run {
                // Pivot and queue types can only be saved while online
                if ((schema?.isPivotType == true || schema?.isQueueType == true || schema?.isLoadByPivot == true)) {
                    ErrorResult(NetworkException("pivot, queue saving needs internet"))
                } else {
                    syncImageAndRecords(
                        message,
                        hashMapOf(),
                        paramSaveRecord.multimediaFileMap,
                        0,
                        paramSaveRecord.imageMap,
                        0,
                        paramSaveRecord.layoutMapHashMap
                    )
                }
            }.apply {
                // A trigger log with the current time is written only after a successful offline
                // save that has a workflow ID; the online path writes none here.
                if (this is SuccessResult<*>) {
                    paramSaveRecord.workFlowID?.run {
                        signals.appDao.insertTriggerLog(TriggerLog(this, Calendar.getInstance().time))
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Failures from any step above, including the !! lookups, end here as the returned result.
        ErrorReporter.reportAndWrap("SaveRecord", e, e)
    }
}
