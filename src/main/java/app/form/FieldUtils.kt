package app.form

import android.content.Context
import android.database.Cursor
import android.graphics.PointF
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.session.AppDataCache
import app.ui.util.calculateAggregations
import app.ui.util.getLabel
import app.ui.util.hasAppPrivilege
import app.ui.util.removeFieldValues
import app.workflow.DateTimeUtils
import app.workflow.FormulaFields
import app.workflow.ShapeGeometry
import com.bumptech.glide.request.RequestOptions
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Aggregation
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.FieldTitle
import com.caltedor.android.model.TextColorType
import com.caltedor.android.model.UIField
import com.caltedor.android.model.getLocalizedString
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Control type of lookup fields, which show the looked-up field's control. */
private const val LOOKUP_CONTROL_TYPE = 38

/** Suffixes of the values stored next to a field's own value in a record. */
private val FIELD_KEY_SUFFIXES = listOf(
    "LatLng", "ReferenceId", "ReferenceTypeId", "ReferenceField", "Icon", "Color", "MapUrl", "BarcodeFormat"
)

/** The control type the field shows: the looked-up control type for lookup fields. */
val UIField.effectiveControlType: Int
    get() = if (controlType == LOOKUP_CONTROL_TYPE) lookupControlType else controlType

/** The data type the field holds: the looked-up data type for lookup fields. */
val UIField.effectiveDataType: Int
    get() = if (controlType == LOOKUP_CONTROL_TYPE) lookupDataType else dataType

/** Key of the constrained-map search result kept with the form values while editing. */
val UIField.constrainedLocationKey: String
    get() = "${name}ConstrainedMapViewData"

/** Keys of the values stored next to the field's own value (location, reference, marker parts). */
fun UIField.getFieldKeys(): List<String> =
    FIELD_KEY_SUFFIXES.map { name + it } + constrainedLocationKey + FieldUtils.constrainedParentLocationKey(this)

fun UIField.isHiddenInMode(mode: String): Boolean = FieldUtils.isHiddenInMode(this, mode)

fun UIField.isDisabledInMode(mode: String): Boolean = FieldUtils.isDisabledInMode(this, mode)

/** Location fields: a text control holding a location. */
val UIField.isSpecialDataField: Boolean
    get() = FieldUtils.isSpecialDataField(this)

/** True for the date, date-time and time controls. */
fun UIField.isDateTimeControl(): Boolean = effectiveControlType in listOf(3, 11, 33)

/** The field's title in the user's language; system fields use their own titles. */
fun UIField.localizedTitle(context: Context): String {
    val title = when (name) {
        "Status" -> when (controlType) {
            501 -> FieldTitle.QueueStatus
            502 -> FieldTitle.RecordStatus
            else -> FieldTitle.Status
        }
        "CreatedBy" -> FieldTitle.CreatedBy
        "QueueOutTime" -> FieldTitle.QueueOutTime
        "CreateDate", "DateCreated" -> FieldTitle.CreatedDate
        "LastModifyDate" -> FieldTitle.ModifiedDate
        "QueueInTime" -> FieldTitle.QueueInTime
        "LastModifyBy" -> FieldTitle.LastModifiedBy
        else -> FieldTitle.Provided(label)
    }
    return title.getLocalizedString(context)
}

fun getLocalizedTitle(field: UIField, context: Context): String = field.localizedTitle(context)

/** Device-local date to the same instant's UTC wall-clock date. */
fun toGmtTime(date: Date): Date = DateTimeUtils.localToUtc(date)

fun Date.formatDateWithLocale(pattern: String, locale: Locale): String =
    SimpleDateFormat(pattern, locale).format(this)

/**
 * Field helpers: control and data types, the keys a field's values are stored under, date and
 * file helpers for field values.
 */
object FieldUtils {

    @JvmStatic
    fun getEffectiveControlType(field: UIField): Int = field.effectiveControlType

    @JvmStatic
    fun getEffectiveDataType(field: UIField): Int = field.effectiveDataType

    @JvmStatic
    fun getControlType(field: UIField): Int = field.controlType

    @JvmStatic
    fun isLookupField(field: UIField): Boolean = field.controlType == LOOKUP_CONTROL_TYPE

    @JvmStatic
    fun isControlType500(field: UIField): Boolean = field.effectiveControlType == 500

    @JvmStatic
    fun isRoleIdField(field: UIField): Boolean = field.name == "RoleId"

    @JvmStatic
    fun isUserLoginStatusField(field: UIField): Boolean = field.name == "UserLoginStatus"

    /** Entity-browser fields, whose input brings the looked-up record's values with it. */
    @JvmStatic
    fun isSpecialInputType(field: UIField): Boolean = field.effectiveControlType in listOf(12, 13)

    /** Location fields: a text control holding a location. */
    @JvmStatic
    fun isSpecialDataField(field: UIField): Boolean =
        field.effectiveControlType == 4 && field.effectiveDataType == 10

    @JvmStatic
    fun isSignatureField(field: UIField): Boolean = field.effectiveControlType == 44

    @JvmStatic
    fun isPlainTextField(field: UIField): Boolean =
        field.effectiveControlType == 4 && field.effectiveDataType == 1

    /** Fields whose value the user enters, as opposed to labels, media, maps and sub-lists. */
    @JvmStatic
    fun isEditableType(field: UIField): Boolean =
        field.effectiveControlType !in listOf(8, 9, 10, 33, 37, 41, 44, 101, 102)

    @JvmStatic
    fun isUtcTimeField(field: UIField): Boolean = field.isUTCTime

    @JvmStatic
    fun isHiddenInMode(field: UIField, mode: String): Boolean = field.hiddenInUI?.contains(mode) == true

    @JvmStatic
    fun isHiddenInView(field: UIField): Boolean = isHiddenInMode(field, "View")

    @JvmStatic
    fun isHiddenOnCreate(field: UIField): Boolean = isHiddenInMode(field, "Create")

    @JvmStatic
    fun isDisabledInMode(field: UIField, mode: String): Boolean = field.disabledInUi?.contains(mode) == true

    @JvmStatic
    fun getFieldKeys(field: UIField): List<String> = field.getFieldKeys()

    @JvmStatic
    fun getLocalizedTitle(field: UIField, context: Context): String = field.localizedTitle(context)

    @JvmStatic
    fun getDisplayValue(field: UIField, context: Context, includeMandatoryCheck: Boolean): String =
        field.getLabel(context, includeMandatoryCheck)

    /** The system date fields go by one name. */
    @JvmStatic
    fun normalizeFieldName(field: UIField): String = if (field.name == "DateCreated") "CreateDate" else field.name

    @JvmStatic
    fun latLngFieldName(field: UIField): String = field.name + "LatLng"

    @JvmStatic
    fun referenceIdFieldName(field: UIField): String = field.name + "ReferenceId"

    @JvmStatic
    fun constrainedLocationKey(field: UIField): String = field.constrainedLocationKey

    /** Key of the parent's location kept with the form values while a constrained field is edited. */
    @JvmStatic
    fun constrainedParentLocationKey(field: UIField): String = "${field.name}ParentLocationViewData"

    @JvmStatic
    fun lastScheduleRetrieveKey(userId: String?): String = "LastScheduleRetrieve_$userId"

    @JvmStatic
    fun lastScheduleEventRetrieveKey(appId: String): String = "LastScheduleEventRetrieve_$appId"

    @JvmStatic
    fun parseDefaultItems(field: UIField): LinkedHashMap<String, String> = LinkedHashMap(field.defaultItems ?: emptyMap())

    /** Choices with configured colours are drawn as colour-marked chips, others as plain chips. */
    @JvmStatic
    fun getItemsKind(field: UIField): TextColorType =
        if (field.styleSettings?.colorOptions.isNullOrEmpty()) TextColorType.Plain else TextColorType.Colored

    /** Colour (#RRGGBB) configured for the choice, or the default text colour. */
    @JvmStatic
    fun getChoiceColorHex(field: UIField, context: Context, choice: String): String =
        field.styleSettings?.colorOptions?.firstOrNull { it.choiceId == choice }?.colorCode
            ?: formatRgbHex(ContextCompat.getColor(context, R.color.default_text_color))

    @JvmStatic
    fun formatRgbHex(color: Int): String = String.format("#%06X", 0xFFFFFF and color)

    /** The colour of the list with the same RGB value as [color], or null. */
    @JvmStatic
    fun findMatchingColor(colors: IntArray, color: Int): Int? =
        colors.firstOrNull { (it and 0xFFFFFF) == (color and 0xFFFFFF) }

    @JvmStatic
    fun pinToString(point: PointF): String = "${point.x},${point.y}"

    @JvmStatic
    fun pathToString(points: List<PointF>): String = points.joinToString(";") { "${it.x},${it.y}" }

    @JvmStatic
    fun formatFloatTriple(x: Float, y: Float, rotation: Float): String = "$x,$y,$rotation"

    /**
     * Reads a stored marker: "x,y" a point, "x,y,rotation" a circle, "x,y;x,y;..." a polyline.
     * Throws IllegalArgumentException for any other text.
     */
    @JvmStatic
    fun parseShape(value: String): ShapeGeometry {
        if (value.contains(';')) {
            return ShapeGeometry.PolylineShape(ArrayList(value.split(';').map { pair ->
                val xy = pair.split(',')
                PointF(xy[0].trim().toFloat(), xy[1].trim().toFloat())
            }))
        }
        val parts = value.split(',').map { it.trim().toFloat() }
        return when (parts.size) {
            2 -> ShapeGeometry.PointShape(parts[0], parts[1])
            3 -> ShapeGeometry.CircleShape(parts[0], parts[1], parts[2])
            else -> throw IllegalArgumentException("not a marker shape: $value")
        }
    }

    @JvmStatic
    fun toGmtTime(date: Date): Date = DateTimeUtils.localToUtc(date)

    @JvmStatic
    fun toLocalTime(date: Date): Date = DateTimeUtils.utcToLocal(date)

    @JvmStatic
    fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        DateTimeUtils.clearTime(this)
    }.time

    @JvmStatic
    fun endOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.time

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    @JvmStatic
    fun Date.formatDate(pattern: String, locale: Locale): String = SimpleDateFormat(pattern, locale).format(this)

    @JvmStatic
    fun formatDateWithLocale(date: Date, pattern: String, locale: Locale): String = date.formatDateWithLocale(pattern, locale)

    /**
     * The field's value for [date] in the stored date format (UTC for UTC fields), keyed by the
     * field name.
     */
    @JvmStatic
    fun formatDateValuePair(field: UIField, timeMode: Int, date: Date?): Pair<String, String?> {
        val value = date?.let {
            DateTimeUtils.formatDate(if (field.isUTCTime) DateTimeUtils.localToUtc(it) else it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }
        return Pair(field.name, value)
    }

    @JvmStatic
    fun getRecordId(record: Map<String, Any?>): String? = record["id"] as String?

    @JvmStatic
    fun copyValues(values: HashMap<String, Any?>): HashMap<String, Any?> = HashMap(values)

    @JvmStatic
    fun removeFieldValues(values: HashMap<String, Any?>, field: UIField) = values.removeFieldValues(field)

    @JvmStatic
    fun buildAggregationList(field: UIField, items: ArrayList<PagingItem>): ArrayList<Aggregation> =
        calculateAggregations(field, items)

    @JvmStatic
    fun hasClassRight(schemaTypeId: String?, privilegeFlag: Int, appIdentification: AppDataCache.AppIdentification): Boolean =
        hasAppPrivilege(schemaTypeId, privilegeFlag, appIdentification)

    /** Whether ready mode (user preference type 5) is on for the type. */
    @JvmStatic
    fun isPreferenceEnabled(appIdentification: AppDataCache.AppIdentification, typeId: String): Boolean =
        AppDataCache.userPreferencesMap[appIdentification]
            ?.any { it.itemId == typeId && it.preferenceItemType == 5 && it.itemValue == "true" } == true

    /** The SelsaRio time-out in seconds (user preference type 9) of the app; 3 when not set. */
    @JvmStatic
    fun getPreferenceIntValue(appIdentification: AppDataCache.AppIdentification, appId: String): Int =
        AppDataCache.userPreferencesMap[appIdentification]
            ?.firstOrNull { it.itemId == appId && it.preferenceItemType == 9 }
            ?.itemValue?.toIntOrNull() ?: 3

    /**
     * For each formula field, the fields its equation names; and for each field, the formula
     * fields that must be recalculated when it changes.
     */
    @JvmStatic
    fun buildFormulaDependencies(fields: ArrayList<UIField>): FormulaFields {
        val notify = HashMap<String, ArrayList<UIField>>()
        val nodes = HashMap<String, ArrayList<String>>()
        val names = fields.map { it.name }.toSet()
        for (formulaField in fields) {
            val equation = formulaField.formulaEquation
            if (equation.isNullOrBlank()) continue
            val inputs = Regex("[A-Za-z_][A-Za-z0-9_]*").findAll(equation).map { it.value }
                .filter { it in names && it != formulaField.name }.distinct().toList()
            nodes[formulaField.name] = ArrayList(inputs)
            for (input in inputs) {
                notify.getOrPut(input) { ArrayList() }.add(formulaField)
            }
        }
        return FormulaFields(notify, nodes)
    }

    /** Lookup fields grouped by the form they look up. */
    @JvmStatic
    fun groupFieldsByLookupForm(fields: ArrayList<UIField>): HashMap<String, ArrayList<UIField>> {
        val groups = HashMap<String, ArrayList<UIField>>()
        for (field in fields) {
            val form = field.lookupForm
            if (!form.isNullOrBlank()) groups.getOrPut(form) { ArrayList() }.add(field)
        }
        return groups
    }

    /** Checks a typed value: a mandatory field needs one; numbers must parse. */
    @JvmStatic
    fun validateFieldValue(field: UIField, input: String) {
        if (input.isBlank()) {
            if (field.mandatory) throw FieldDataNotFoundException(field)
            return
        }
        when (field.effectiveDataType) {
            6 -> input.trim().toLong()
            3 -> BigDecimal(input.trim())
        }
    }

    /** The typed value as the field's data type holds it: whole number, decimal or text. */
    @JvmStatic
    fun parseValueByType(field: UIField, input: String): Any? {
        if (input.isBlank()) return null
        return when (field.effectiveDataType) {
            6 -> input.trim().toLong()
            3 -> BigDecimal(input.trim())
            else -> input
        }
    }

    @JvmStatic
    fun getGrandparentFragment(fragment: Fragment): Fragment? = fragment.parentFragment?.parentFragment

    @JvmStatic
    fun getFileName(uri: Uri, context: Context): String? {
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor: Cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0) return cursor.getString(index)
                }
            }
        }
        return uri.lastPathSegment?.substringAfterLast('/')
    }

    @JvmStatic
    fun getUriExtension(uri: Uri): String? =
        uri.lastPathSegment?.substringAfterLast('/')?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }
            ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString()).takeIf { it.isNotEmpty() }

    @JvmStatic
    fun resolveMimeType(uri: Uri, context: Context): String? =
        context.contentResolver.getType(uri)
            ?: getUriExtension(uri)?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase(Locale.ENGLISH)) }

    @JvmStatic
    fun getFileSizeKb(uri: Uri, context: Context): Int {
        var size = 0L
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (index >= 0 && !cursor.isNull(index)) size = cursor.getLong(index)
                }
            }
        } else {
            uri.path?.let { size = java.io.File(it).length() }
        }
        return (size / 1024).toInt()
    }

    @JvmStatic
    fun defaultOptions(): RequestOptions = RequestOptions()

    @JvmStatic
    fun defaultRequestOptions(): RequestOptions = RequestOptions()

    @JvmStatic
    fun glideRequestOptions(): RequestOptions = RequestOptions()

    @JvmStatic
    fun requestOptions(): RequestOptions = RequestOptions()
}
