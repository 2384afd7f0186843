/*
 * Opens ViewPlaceMarkerActivity for a clicked map marker, or calls onFallback when the handler is
 * disabled. The display name comes from the record, chosen by the configField given at
 * construction.
 */
package app.workflow

import android.content.Context
import app.form.FieldUtils
import app.mapmarker.FieldSelectListener
import app.session.AppDataCache
import app.ui.util.buildDisplayName
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.UIField
import com.caltedor.android.view.layoutmap.ViewPlaceMarkerActivity

/**
 * FieldSelectListener for map marker clicks.
 * Opens ViewPlaceMarkerActivity when enabled, otherwise runs the fallback.
 */
class MarkerClickHandler(
    private val enabled: Boolean,
    private val configField: UIField,
    private val context: Context,
    private val onFallback: () -> Unit
) : FieldSelectListener {

    override fun onFieldSelected(layoutMapView: LayoutMapView, field: UIField, recordData: PagingItem) {
        if (enabled) {
            val displayName: String? = if (FieldUtils.isLookupField(configField)) {
                // A missing lookupReferenceData drops the click, so neither the activity nor the
                // fallback runs.
                val lookupRef = configField.lookupReferenceData ?: return
                val isParent = lookupRef == "Parent"
                // "Parent" reads ParentDisplayName, and any other reference name is used directly
                // as the record key. A missing value leaves the name null.
                if (isParent) recordData["ParentDisplayName"]?.toString()
                else recordData[lookupRef]?.toString()
            } else {
                buildDisplayName(recordData, context)
            }
            // configField.label must be set, or the !! throws.
            ViewPlaceMarkerActivity.launch(
                context, displayName, configField.name, configField.label!!,
                recordData, AppDataCache.currentClient!!.id, AppDataCache.currentApp!!.id
            )
        } else {
            onFallback()
        }
    }
}
