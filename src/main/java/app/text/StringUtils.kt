/*
 * Each function passes its record, a string-keyed map, to the same-named extension in app.ui.util
 * and returns the answer unchanged. Three differ: getLocalizedTitle calls displayName with the
 * context, getRecordRolePrivilege reads the first list string of the given field and returns null
 * when the field name is null, and isActiveRecord calls isNewRecordStatus.
 */
package app.text

import android.content.Context
import app.session.AppDataCache.AppIdentification
import app.ui.util.displayName
import app.ui.util.getBiometricId
import app.ui.util.getEntityProfilePicture
import app.ui.util.getFirstListString
import app.ui.util.getLastModifiedBy
import app.ui.util.getLastModifiedDate
import app.ui.util.getParentDisplayName
import app.ui.util.getParentDisplayPicture
import app.ui.util.getQueueInTime
import app.ui.util.getQueueOutTime
import app.ui.util.getStatus
import app.ui.util.getTypeId
import app.ui.util.hasParentId
import app.ui.util.isNewRecordStatus
import app.ui.util.parentHasDisplayImage

/** Record readers in call form, for the entity list: each reads one value of a record's map. */
object StringUtils {
    fun getBiometricId(record: HashMap<String, Any?>): String? = record.getBiometricId()

    fun getEntityProfilePicture(record: HashMap<String, Any?>): String? = record.getEntityProfilePicture()

    fun getLastModifiedBy(record: HashMap<String, Any?>): String? = record.getLastModifiedBy()

    fun getLastModifiedDate(record: HashMap<String, Any?>): String? = record.getLastModifiedDate()

    /** The record's display name. */
    fun getLocalizedTitle(record: HashMap<String, Any?>, context: Context): String? = record.displayName(context)

    fun getParentDisplayName(record: HashMap<String, Any?>): String? = record.getParentDisplayName()

    fun getParentDisplayPicture(record: HashMap<String, Any?>): String? = record.getParentDisplayPicture()

    /**
     * Queue times come back as Any? without conversion, so formatting is left to the caller.
     */
    fun getQueueInTime(record: HashMap<String, Any?>): Any? = record.getQueueInTime()

    fun getQueueOutTime(record: HashMap<String, Any?>): Any? = record.getQueueOutTime()

    /**
     * This is the only reader that accepts a null record; the nullable map goes straight to
     * getStatus.
     */
    fun getStatus(record: HashMap<String, Any?>?): Int = record.getStatus()

    fun getTypeId(record: HashMap<String, Any?>): String? = record.getTypeId()

    fun hasParentId(record: HashMap<String, Any?>): Boolean = record.hasParentId()

    fun parentHasDisplayImage(record: HashMap<String, Any?>): Boolean = record.parentHasDisplayImage()

    /** The first value of the record's display image field, if the schema names one. */
    fun getRecordRolePrivilege(record: HashMap<String, Any?>, fieldName: String?): String? =
        fieldName?.let { record.getFirstListString(it) }

    /**
     * The full package name is used because an unqualified call here would resolve to this same
     * function and recurse.
     */
    fun hasAppPrivilege(schemaTypeId: String?, privilegeFlag: Int, appIdentification: AppIdentification): Boolean =
        app.ui.util.hasAppPrivilege(schemaTypeId, privilegeFlag, appIdentification)

    /** Active records carry status 2. */
    fun isActiveRecord(record: HashMap<String, Any?>): Boolean = record.isNewRecordStatus()
}
