package matching

import android.content.Context
import android.graphics.Bitmap
import app.session.AppDataCache
import app.workflow.WorkFlowProcessors
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.App
import com.caltedor.android.model.Data
import com.caltedor.android.model.Group
import com.caltedor.android.model.MatchingInfo
import com.caltedor.android.model.MatchingUrl
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.details.OverviewConfiguration
import com.caltedor.android.model.details.OverviewDetails
import com.caltedor.android.model.details.OverviewFields
import com.caltedor.android.model.details.OverviewItem
import com.caltedor.android.model.details.OverviewLayoutConfiguration
import com.caltedor.android.model.details.OverviewLayoutServer
import com.caltedor.android.model.details.OverviewMetaData
import search.LinkedItemInfo
import telsania.EntityDataConfig
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Reads what an app or a form (EntityDataConfig) is matched by: its ids, its schema and groups,
 * its biometric matching settings, and turns stored field values into the text a field shows.
 */
object AppMatchingUtil {

    // ---- apps and their biometric matching settings ----

    /** The app exists and carries the keys and URL its biometric matching server needs. */
    @JvmStatic
    fun isAppValid(app: App?): Boolean = app != null && toMatchingInfo(app) != null

    @JvmStatic
    fun isValid(app: App?): Boolean = isAppValid(app)

    @JvmStatic
    fun isAppAvailable(app: App?): Boolean = app != null

    /** A biometric setting is linked to the app. */
    @JvmStatic
    fun hasBiometricSettings(app: App?): Boolean = !app?.biometricSettingId.isNullOrBlank()

    /** A biometric setting with a module (FINGERPRINT, FACE, ...) is linked to the app. */
    @JvmStatic
    fun isBiometricConfigured(app: App?): Boolean =
        hasBiometricSettings(app) && !app?.biometricModuleName.isNullOrBlank()

    /** The app's matching server keys and URL; null when a key or the URL is missing. */
    @JvmStatic
    fun toMatchingInfo(app: App): MatchingInfo? {
        val clientKey = app.MatchingCustomerKey
        val appKey = app.MatchingAppKey
        val url = app.MatchingApiURL
        if (clientKey.isNullOrBlank() || appKey.isNullOrBlank() || url.isNullOrBlank()) return null
        return MatchingInfo(clientKey, appKey, app.MatchingAppSecretKey, MatchingUrl(url))
    }

    @JvmStatic
    fun getMatchingInfo(app: App): MatchingInfo? = toMatchingInfo(app)

    @JvmStatic
    fun getAppId(app: App): String = app.id

    /** The client the app is used under: the signed-in client. */
    @JvmStatic
    fun getClientId(app: App): Long = AppDataCache.currentClient!!.id

    // ---- forms (EntityDataConfig) ----

    @JvmStatic
    fun getAppIdentification(config: EntityDataConfig): AppDataCache.AppIdentification? = config.appIdentification

    @JvmStatic
    fun appIdentification(config: EntityDataConfig): AppDataCache.AppIdentification = config.appIdentification

    @JvmStatic
    fun getClientId(config: EntityDataConfig): Long = config.appIdentification.clientId

    @JvmStatic
    fun clientId(config: EntityDataConfig): Long = getClientId(config)

    @JvmStatic
    fun clientIdOf(config: EntityDataConfig): Long = getClientId(config)

    @JvmStatic
    fun getAppClientId(config: EntityDataConfig): Long = getClientId(config)

    @JvmStatic
    fun extractLongId(config: EntityDataConfig): Long = getClientId(config)

    @JvmStatic
    fun getAppId(config: EntityDataConfig): String? = config.appIdentification.appId

    @JvmStatic
    fun appIdOf(config: EntityDataConfig): String = config.appIdentification.appId

    @JvmStatic
    fun extractStringId(config: EntityDataConfig): String = config.appIdentification.appId

    /** The schema of the form's type in the form's app. */
    @JvmStatic
    fun getSchema(config: EntityDataConfig): UISchema? =
        AppDataCache.uiSchemaMap[config.appIdentification]?.get(config.typeId)

    @JvmStatic
    fun getUiSchema(config: EntityDataConfig): UISchema? = getSchema(config)

    @JvmStatic
    fun getUISchema(config: EntityDataConfig): UISchema? = getSchema(config)

    @JvmStatic
    fun schemaOf(config: EntityDataConfig): UISchema? = getSchema(config)

    @JvmStatic
    fun buildSchema(config: EntityDataConfig): UISchema? = getSchema(config)

    /** The field groups of the form's type. */
    @JvmStatic
    fun getGroups(config: EntityDataConfig): ArrayList<Group>? =
        AppDataCache.groupMap[config.appIdentification]?.get(config.typeId)

    /**
     * For each field of the form's type, the values of that field mapped to the fields they make
     * visible.
     */
    @JvmStatic
    fun buildMatchMap(config: EntityDataConfig): HashMap<String, HashMap<String, ArrayList<String>>>? =
        AppDataCache.schemaPathMap[config.appIdentification]?.get(config.typeId)

    /** The form is a fetch-data step: it carries the fetch functions still to run. */
    @JvmStatic
    fun isFetchDataEvent(config: EntityDataConfig): Boolean = !config.functions.isNullOrEmpty()

    /**
     * A fetch-data step found its record: the form now stands for that record (its id) and keeps
     * the record's values as its metadata, from which the next steps read it.
     */
    @JvmStatic
    fun applyRecordToForm(config: EntityDataConfig, context: Context, record: PagingItem) {
        config.id = record["id"]?.toString()
        config.metadata = HashMap<String, Any?>().apply {
            record.forEach { (key, value) -> if (value != null) put(key, value) }
        }
    }

    /** A FILL_DATA workflow opens this form with the trigger form's record as its parent values. */
    @JvmStatic
    fun applyFormBundle(entityDataConfig: EntityDataConfig, context: Context, formBundle: WorkFlowProcessors.FormBundle) {
        @Suppress("UNCHECKED_CAST")
        entityDataConfig.values = formBundle.parentRecord as HashMap<String, Any?>?
    }

    /** The form is opened linked to another record: that record becomes its parent. */
    @JvmStatic
    fun applyLinkedItemInfo(entityDataConfig: EntityDataConfig, linkedItemInfo: LinkedItemInfo) {
        entityDataConfig.parentId = linkedItemInfo.recordID
        entityDataConfig.label = linkedItemInfo.displayName
    }

    @JvmStatic
    fun getTableName(config: EntityDataConfig): String? = config.tableName

    /** The values entered in the form, by field name. */
    @JvmStatic
    fun toFieldValueMap(config: EntityDataConfig): HashMap<String, Any?>? = config.fieldValues

    /** The workflow event a saved form raises: AFTER_EDIT for an edit, AFTER_CREATE for a new record. */
    @JvmStatic
    fun getTriggerOn(config: EntityDataConfig): String = if (config.isEdit) "AFTER_EDIT" else "AFTER_CREATE"

    /** The workflow event raised before a form is saved: BEFORE_EDIT or BEFORE_CREATE. */
    @JvmStatic
    fun getUpdateTriggerOn(config: EntityDataConfig): String = if (config.isEdit) "BEFORE_EDIT" else "BEFORE_CREATE"

    // ---- details overview layout ----

    /**
     * The overview layout the server sent for one screen size, as the details screen uses it; a
     * missing layout gives null. Missing flags count as false and a missing row limit as 0.
     */
    @JvmStatic
    fun toOverviewConfiguration(layout: OverviewLayoutServer?): OverviewConfiguration? {
        layout ?: return null
        return OverviewConfiguration(
            layout.columnSpan,
            layout.details?.let { details ->
                OverviewDetails(details.fields.orEmpty().map { OverviewFields(it.name, it.shouldStick, it.showLabel) })
            },
            layout.items?.map { item ->
                OverviewItem(
                    item.itemType,
                    OverviewMetaData(
                        item.metaData?.id,
                        item.metaData?.showLabels ?: false,
                        item.metaData?.visibleFields,
                        item.metaData?.maxRow ?: 0
                    ),
                    item.layoutConfiguration.let {
                        OverviewLayoutConfiguration(it.startColumn, it.startRow, it.columnSpan, it.rowSpan)
                    }
                )
            }
        )
    }

    // ---- values ----

    @JvmStatic
    fun getConfig(bitmap: Bitmap): Bitmap.Config = bitmap.config ?: Bitmap.Config.ARGB_8888

    @JvmStatic
    fun parseIntOrNull(text: String?): Int? = text?.trim()?.toBigDecimalOrNull()?.toInt()

    /** A number as plain text, without a trailing ".0": 4.0 gives "4", 4.5 gives "4.5". */
    @JvmStatic
    fun formatNumber(value: Number?): String {
        value ?: return ""
        return BigDecimal(value.toString()).stripTrailingZeros().toPlainString()
    }

    @JvmStatic
    fun formatFloat(value: Float): String = formatNumber(value)

    /** A stored amount as a number to show, or null when it is not a number. */
    @JvmStatic
    fun formatDisplayValue(value: Any?): BigDecimal? = when (value) {
        null -> null
        is BigDecimal -> value
        is Number -> BigDecimal(value.toString())
        else -> value.toString().trim().toBigDecimalOrNull()
    }

    /** A looked-up value: a list shows its first entry, anything else as it is. */
    @JvmStatic
    fun resolveLookup(value: Any?): Any? = if (value is List<*>) value.firstOrNull() else value

    /**
     * The text a field shows for a value: a date in the device's locale as "dd MMM yyyy hh:mm aa"
     * (a UTC field's date is shown in local time), a number without a trailing ".0", other values
     * as they are.
     */
    @JvmStatic
    fun formatValue(data: Data, context: Context, uiField: UIField): String = when (data) {
        is Data.DateData -> {
            val config = context.resources.configuration
            val locale: Locale = if (android.os.Build.VERSION.SDK_INT >= 24) config.locales[0] else config.locale
            val date = if (uiField.isUTCTime) toLocal(data.value) else data.value
            SimpleDateFormat("dd MMM yyyy hh:mm aa", locale).format(date)
        }
        else -> resolveText(data, context, uiField)
    }

    /** The value as input text; a map of named values gives the entry for the field's name. */
    @JvmStatic
    fun resolveText(data: Data, context: Context, uiField: UIField): String = when (data) {
        is Data.DateData -> formatValue(data, context, uiField)
        is Data.NumberData -> formatNumber(data.value)
        is Data.TextData -> data.value
        is Data.MapData -> data.value[uiField.name]?.let { resolveText(Data.get(it), context, uiField) } ?: ""
        is Data.RangeData -> resolveText(data.start, context, uiField)
        Data.NoData -> ""
    }

    /** Both ends of a range as input text; null when the value is not a range. */
    @JvmStatic
    fun resolveRange(data: Data, context: Context, uiField: UIField): Pair<String, String>? =
        if (data is Data.RangeData) {
            Pair(resolveText(data.start, context, uiField), resolveText(data.stop, context, uiField))
        } else {
            null
        }

    private fun toLocal(date: Date): Date = Date(date.time + TimeZone.getDefault().getOffset(date.time))
}
