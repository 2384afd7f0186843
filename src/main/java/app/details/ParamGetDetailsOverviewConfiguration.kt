package app.details

import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.ParamRecordDetail
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.details.OverviewConfiguration

/**
 * Input bundle for building a details overview; the schema maps are keyed by name, and record is
 * the single paging item being shown. The two requests load the full record for the header and
 * for the overview items.
 */
data class ParamGetDetailsOverviewConfiguration(
    val appIdentification: AppIdentification,
    val allSchema: HashMap<String, UISchema>,
    val schema: UISchema,
    val schemaAllFields: HashMap<String, UIField>,
    val displayNameFields: ArrayList<UIField>,
    val record: PagingItem,
    val overviewConfiguration: OverviewConfiguration,
    val headerExtraDataRequest: ParamRecordDetail? = null,
    val extraRecordDataRequest: ParamRecordDetail? = null
) {
    companion object {
        /**
         * The overview input of the record shown, from the cached schemas of its app: its schema
         * and fields, the fields its display name is made of, the values the record was opened
         * with, and the request that loads the full record. A schema without an overview
         * configuration gets an empty one. Throws NotFoundException when the schema is not cached.
         */
        fun create(
            appIdentification: AppIdentification,
            userID: String,
            recordViewItem: RecordViewItem
        ): ParamGetDetailsOverviewConfiguration {
            val allSchema = AppDataCache.uiSchemaMap[appIdentification] ?: hashMapOf()
            val schema = allSchema[recordViewItem.schemaTypeId]
                ?: throw NotFoundException("schema not found")
            val recordRequest = ParamRecordDetail(
                appIdentification.clientId.toString(),
                appIdentification.appId,
                schema.id,
                recordViewItem.recordID ?: ""
            )
            return ParamGetDetailsOverviewConfiguration(
                appIdentification,
                allSchema,
                schema,
                AppDataCache.uiFieldMap[appIdentification]?.get(schema.id) ?: hashMapOf(),
                AppDataCache.uiFieldListByType[schema.id] ?: arrayListOf(),
                PagingItem(recordViewItem.additionalData?.let { HashMap<String, Any?>(it) }),
                schema.overviewConfiguration ?: OverviewConfiguration(1, null, null),
                recordRequest,
                recordRequest
            )
        }
    }
}
