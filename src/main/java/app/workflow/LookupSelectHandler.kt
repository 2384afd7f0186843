/*
 * Turns a selection on a map lookup into a LayoutMapActivity launch for the record behind a field,
 * or calls onFallback when the handler is disabled. For lookup fields, the type id and display
 * name are read from the record using the field's lookupReferenceData. Other fields take the
 * record id, type id and display name from helper functions. The selected string is never read.
 */
package app.workflow

import android.content.Context
import app.form.FieldUtils
import app.mapmarker.StringCallback
import app.session.AppDataCache
import app.ui.util.buildDisplayName
import app.ui.util.getRecordId
import app.ui.util.getTypeId
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.UIField
import com.caltedor.android.view.layoutmap.LayoutMapActivity

/**
 * Lookup record selection handler for maps.
 * Opens LayoutMapActivity for the field's record when enabled, otherwise runs the fallback.
 */
class LookupSelectHandler(
    private val enabled: Boolean,
    private val field: UIField,
    private val record: PagingItem,
    private val context: Context,
    private val onFallback: () -> Unit
) : StringCallback {

    override fun onSelected(s: String) {
        if (enabled) {
            if (FieldUtils.isLookupField(field)) {
                val fieldName = field.name
                // A field without lookupReferenceData ends the call without launching anything and
                // without running the fallback.
                val lookupReferenceData = field.lookupReferenceData ?: return
                val isParent = lookupReferenceData == "Parent"
                // "Parent" reads the type id from ParentId, and any other value v reads the key v
                // + "ReferenceId", so "Account" reads AccountReferenceId. A value that is not a
                // String becomes null.
                val typeId = if (isParent)
                    record["ParentId"] as? String
                else
                    record[lookupReferenceData + "ReferenceId"] as? String

                val lookupForm = field.lookupForm
                // Any empty or missing name, form or type id ends the call silently.
                if (fieldName.isEmpty() || lookupForm == null || lookupForm.isEmpty() ||
                    typeId == null || typeId.isEmpty()
                ) return
                // The cast throws if the record holds null, or something other than a String,
                // under the field name.
                val recordId = record[field.name] as String
                val displayName = if (isParent)
                    record["ParentDisplayName"]?.toString()
                else record[lookupReferenceData]?.toString()
                LayoutMapActivity.launch(
                    context,
                    FieldUtils.getLocalizedTitle(field, context),
                    displayName,
                    fieldName,
                    typeId,
                    lookupForm,
                    recordId,
                    AppDataCache.currentClient!!.id,
                    AppDataCache.currentApp!!.id
                )
            } else {
                // getRecordId and getTypeId must return non-null values here, or the !! throws.
                val recordId = record[field.name] as String
                LayoutMapActivity.launch(
                    context,
                    FieldUtils.getLocalizedTitle(field, context),
                    buildDisplayName(record, context),
                    field.name,
                    getRecordId(record)!!,
                    getTypeId(record)!!,
                    recordId,
                    AppDataCache.currentClient!!.id,
                    AppDataCache.currentApp!!.id
                )
            }
        } else {
            onFallback()
        }
    }
}
