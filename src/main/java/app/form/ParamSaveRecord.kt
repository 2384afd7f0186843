/*
 * Bundles what one record save needs: field values, image, multimedia and layout files, the entity
 * config and UI schema, and the connection state.
 */
package app.form

import telsania.EntityDataConfig
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.UserRecordViewModel

/**
 * saveRecordExecuteCoroutine writes AppId, ClientId and TypeId into dataMap before it saves.
 */
data class ParamSaveRecord(
        val isConnected: Boolean,
        var dataMap: HashMap<String, Any>,
        val imageMap: HashMap<String, CloudFile>,
        val multimediaFileMap: HashMap<String, ArrayList<CloudFile>>,
        val layoutMapHashMap: HashMap<String, CloudFile>,
        val entityDataConfig: EntityDataConfig,
        val uiSchema: UISchema,
        val userModel: UserRecordViewModel?,
        val workFlowID: String?,
        val paramRecordList: ArrayList<ParamSaveRecord>?
)
