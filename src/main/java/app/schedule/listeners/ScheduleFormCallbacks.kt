/*
 * Serves as the form-field callback for the add-schedule screen, but reacts to only two events.
 * Picking a record links the schedule to that record under the schema named parentSchemaName: it
 * stores a ScheduleActionData on the view model and shows the schema title and the record name. A
 * toggle shows its message and closes the screen. Every other FieldActionsListener callback has an
 * empty body.
 */
package app.schedule.listeners

import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.customview.FieldActionsListener
import app.session.AppDataCache
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomMapView
import com.caltedor.android.custom.customviews.CustomView
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.ScheduleActionData
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.view.schedules.AddScheduleActivity
import java.math.BigDecimal

class ScheduleFormCallbacks(private val activity: AddScheduleActivity, private val parentSchemaName: String) : FieldActionsListener {

    override fun setRecordSelected(toAddChild: Boolean, item: RecordViewItem?) {
        // A null item, or a null recordID or displayName, becomes an empty string; an empty
        // recordID then counts as no selection in the check below.
        val recordId = item?.recordID ?: ""
        val displayName = item?.displayName ?: ""
        // The schema map for the current app comes from AppDataCache, keyed by the view model's
        // appIdentification. A missing entry casts to null and skips the update, while a value
        // that is not a HashMap makes the cast throw.
        val schemaMap = AppDataCache.uiSchemaMap[activity.viewModel.appIdentification] as HashMap<String, UISchema>?
        val uiSchema = schemaMap?.get(parentSchemaName)
        // Both conditions must hold or nothing changes. For example, record r1 under a schema name
        // absent from the map leaves the earlier scheduleActionData and labels in place.
        if (recordId.isNotEmpty() && uiSchema != null) {
            activity.viewModel.scheduleActionData =
                ScheduleActionData(recordId, parentSchemaName, displayName, uiSchema.childSchemas ?: arrayListOf())
            // The labels change only together with scheduleActionData, so the screen shows the
            // record that is actually stored.
            activity.findViewById<TextView>(R.id.parentTypeTv).text = uiSchema.title
            activity.findViewById<TextView>(R.id.parentTextTv).text = displayName
        }
    }

    /**
     * showScheduleDetails is ignored. The message is shown and the activity finishes either way.
     */
    override fun onToggle(message: String, showScheduleDetails: Boolean) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        activity.finish()
    }

    /**
     * This and every callback below have empty bodies, so field edits, media changes, picker
     * results and amounts sent through this listener are dropped.
     */
    override fun onFieldIndexChanged(uiField: UIField, selectedIndex: Int) {
    }

    override fun showFieldDialog(field: UIField) {
    }

    override fun onMediaRemoved(uiField: UIField, mediaData: MultimediaFileViewData, files: ArrayList<MultimediaFileViewData>) {
    }

    override fun onAddRecord() {
    }

    override fun showOptions(options: ArrayList<String>) {
    }

    override fun onMultiSelect(field: UIField, choices: ArrayList<String>) {
    }

    override fun onFieldSelect(uiField: UIField) {
    }

    override fun onFieldLongPress(uiField: UIField) {
    }

    override fun onFieldTextChanged(field: UIField, text: String, flag: Boolean, type: String) {
    }

    override fun onFieldFocus(uiField: UIField) {
    }

    override fun showCustomView(view: CustomView) {
    }

    override fun onFieldFlagsChanged(uiField: UIField, hasError: Boolean, errorTextResId: Int, errorToast: Boolean) {
    }

    override fun onMediaAdded(uiField: UIField, mediaData: MultimediaFileViewData, files: ArrayList<MultimediaFileViewData>) {
    }

    override fun onFieldOpen(uiField: UIField) {
    }

    override fun showMap(map: CustomMapView) {
    }

    override fun onFieldSelected(uiField: UIField) {
    }

    override fun onFieldClear(uiField: UIField) {
    }

    override fun onFieldTap(uiField: UIField) {
    }

    override fun onFieldRemove(uiField: UIField) {
    }

    override fun onFieldEdited(uiField: UIField) {
    }

    override fun onPickerResult(field: UIField, titleResId: String, title: String, address: String, lastValue: String, pagingItem: PagingItem?, placeMarkerFieldName: String) {
    }

    override fun onFieldRefresh(uiField: UIField) {
    }

    override fun onFieldReset(uiField: UIField) {
    }

    override fun onFieldPicked(uiField: UIField) {
    }

    override fun onFieldIntChanged(uiField: UIField, selectedIndex: Int) {
    }

    override fun onFieldChanged(key: String?, text: String?, type: String?, flag: Boolean, secondFlag: Boolean) {
    }

    override fun onMediaUpdated(uiField: UIField, mediaData: MultimediaFileViewData, files: ArrayList<MultimediaFileViewData>) {
    }

    override fun onCustomViewChanged(customView: CustomView, selectedIndex: Int) {
    }

    override fun onFieldAction(actionId: Int, field: UIField) {
    }

    override fun onFieldDeleted(uiField: UIField) {
    }

    override fun onFieldValidate(uiField: UIField) {
    }

    override fun onMediaClick(customMediaView: View, uiField: UIField, mediaData: MultimediaFileViewData) {
    }

    override fun onFieldBoolChanged(uiField: UIField, isChecked: Boolean) {
    }

    override fun onMediaListChanged(field: UIField, files: ArrayList<MultimediaFileViewData>) {
    }

    override fun onAmountChanged(fieldName: String, childPosition: Int, amount: BigDecimal) {
    }

    override fun onFieldTextEdited(field: UIField, value: String, isChanging: Boolean) {
    }

    override fun onRecordFieldChanged(field: UIField, fromItem: RecordViewItem, isEdited: Boolean) {
    }

    override fun onFieldStringChanged(field: UIField, value: String, isValidating: Boolean) {
    }
}
