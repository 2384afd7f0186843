package app.sync2

import android.content.Context
import app.form.FieldUtils
import app.form.ParamSaveRecord
import com.caltedor.android.model.Record
import matching.AppMatchingUtil

/**
 * The record a form's values make, kept on the device instead of being saved: the values with the
 * form's app, client and type stamped in.
 */
internal fun FieldUtils.createRecord(data: ParamSaveRecord, context: Context): Record = Record().apply {
    item = HashMap(data.dataMap).apply {
        put("AppId", AppMatchingUtil.appIdOf(data.entityDataConfig))
        put("ClientId", AppMatchingUtil.getClientId(data.entityDataConfig))
        put("TypeId", data.entityDataConfig.typeId)
    }
    IsEdit = data.entityDataConfig.isEdit
}
