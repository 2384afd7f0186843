/*
 * Binds a record's multimedia field to a list row. The field's editable flag picks one of two
 * widgets. setData2 first passes the FieldView to the base holder. It then either makes this
 * holder the listener of an editable widget or gives listener4 directly to a read-only file list.
 * In the editable case, the widget's callbacks reach this holder. The overrides at the end of the
 * class pass text, record and media events on to listener4 unchanged.
 */
package app.details.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.customview.FieldActionsListener
import app.ui.state.FieldView
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomMapView
import com.caltedor.android.custom.customviews.CustomMultimediaView
import com.caltedor.android.custom.customviews.CustomMultimediaViewModeView
import com.caltedor.android.custom.customviews.CustomView
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.UIField
import java.math.BigDecimal

/**
 * Acts as the FieldActionsListener of its own editable widget. The overrides from
 * onFieldTextEdited onward relay each event to listener4 with its arguments as received.
 */
class MultimediaFieldViewHolder(view: View, viewType:Int) : BaseTextHolder<Any>(view,viewType), FieldActionsListener{

    /**
     * The data must be a FieldView.MultiMediaView; any other type fails at one of the casts
     * below.
     */
    override fun setData2(data:Any?) {
        val view = data as FieldView
        // The base holder gets the general FieldView before the multimedia cast below, so its
        // shared binding is done first.
        super.setData2(view)

        // This is the same object as view, seen as its multimedia subtype. Its value is the file
        // list that both branches display.
        val model = view as FieldView.MultiMediaView
        val list = model .value

        // The flag must match the inflated layout. Editable expects itemView to be a ViewGroup
        // whose first child is a CustomMultimediaView. Read-only expects itemView itself to be a
        // CustomMultimediaViewModeView. A mismatch throws ClassCastException.
        if (view.editable) {
            val customView=(itemView as ViewGroup).getChildAt(0) as CustomMultimediaView
            // Registering this holder sends the widget's callbacks into the overrides below, and
            // the relaying ones pass them to listener4.
            customView.listener=this

            // the last flag is left at its default value
            customView.onFieldValueChanged(view.uiField,model.value,false)
        } else {
            val editView= itemView as CustomMultimediaViewModeView
            // The read-only view reports to listener4 directly, without going through this
            // holder's overrides.
            editView.listener = listener4
            // The view is set up with the field before any files are set or the empty state is
            // shown.
            editView.setup(view.uiField)

            // With files, the list goes to the view. With none, for example a field holding zero
            // files, the file list is hidden and only the tvNoData text is shown.
            if (list.isNotEmpty()) {
                editView
                    .setData(list)
            } else {
                editView.findViewById<RecyclerView?>(R.id.rvFiles).visibility = View.GONE
                editView.findViewById<AppCompatTextView?>(R.id.tvNoData).visibility = View.VISIBLE
            }
        }
    }

    override fun onFieldAction(value: Int, field: UIField) {
        TODO("Not yet implemented")
    }

    override fun onFieldSelect(field: UIField) {
        TODO("Not yet implemented")
    }

    override fun onFieldReset(field: UIField) {
        TODO("Not yet implemented")
    }

    override fun onFieldClear(field: UIField) {
        TODO("Not yet implemented")
    }

    override fun onFieldRemove(field: UIField) {
        TODO("Not yet implemented")
    }

    override fun onFieldRefresh(field: UIField) {
        TODO("Not yet implemented")
    }

    override fun onFieldValidate(field: UIField) {
        TODO("Not yet implemented")
    }

    override fun onFieldEdited(field: UIField) {
        TODO("Not yet implemented")
    }

    override fun onFieldFocus(field: UIField) {
        TODO("Not yet implemented")
    }

    override fun onFieldTap(field: UIField) {
        TODO("Not yet implemented")
    }

    override fun onFieldOpen(field: UIField) {
        TODO("Not yet implemented")
    }

    override fun onFieldDeleted(field: UIField) {
        TODO("Not yet implemented")
    }

    override fun onFieldLongPress(field: UIField) {
        TODO("Not yet implemented")
    }

    override fun onFieldSelected(field: UIField) {
        TODO("Not yet implemented")
    }

    override fun onFieldChanged(
        field_name: String?,
        field_value: String?,
        seprator: String?,
        enable: Boolean,
        misc: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override fun onFieldTextChanged(
        field: UIField,
        text: String,
        isTimer: Boolean,
        group_name: String
    ) {
        TODO("Not yet implemented")
    }

    override fun onFieldBoolChanged(uiField: UIField, value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onFieldFlagsChanged(
        uiField: UIField,
        misc: Boolean,
        value: Int,
        matchAllFlag: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override fun onFieldIntChanged(uiField: UIField, value: Int) {
        TODO("Not yet implemented")
    }

    override fun onFieldIndexChanged(uiField: UIField, value: Int) {
        TODO("Not yet implemented")
    }

    override fun onPickerResult(
        field: UIField,
        value_name: String,
        id: String,
        picker_name: String,
        value: String,
        data: PagingItem?,
        placeMarkerFieldName: String
    ) {
        TODO("Not yet implemented")
    }

    override fun onMultiSelect(field: UIField, value: ArrayList<String>) {
        TODO("Not yet implemented")
    }

    override fun showFieldDialog(uiField: UIField) {
        TODO("Not yet implemented")
    }

    override fun showOptions(option_list: ArrayList<String>) {
        TODO("Not yet implemented")
    }

    override fun showCustomView(view: CustomView) {
        TODO("Not yet implemented")
    }

    override fun onCustomViewChanged(
        view: CustomView,
        id: Int,
    ) {
        TODO("Not yet implemented")
    }

    override fun showMap(customMapView: CustomMapView) {
        TODO("Not yet implemented")
    }

    override fun setRecordSelected(item_selected: Boolean, data: RecordViewItem?) {
        TODO("Not yet implemented")
    }

    override fun onAddRecord() {
        TODO("Not yet implemented")
    }

    override fun onAmountChanged(
        fieldName: String,
        item_id: Int,
        new_amount: BigDecimal,
    ) {
        TODO("Not yet implemented")
    }

    override fun onToggle(message: String, enable: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Each relay here and below uses a safe call, so while listener4 is null the event is dropped
     * without an error.
     */
    override fun onFieldTextEdited(field: UIField, value: String, isChanging: Boolean) {
        listener4?.onFieldTextEdited(field, value, isChanging)
    }

    override fun onRecordFieldChanged(field: UIField, fromItem: RecordViewItem, isEdited: Boolean) {
        listener4?.onRecordFieldChanged(field, fromItem, isEdited)
    }

    override fun onFieldStringChanged(field: UIField, value: String, isValidating: Boolean) {
        listener4?.onFieldStringChanged(field, value, isValidating)
    }

    override fun onFieldPicked(uiField: UIField) {
        listener4?.onFieldPicked(uiField)
    }

    /**
     * Media add, remove and update events carry the affected file together with the whole file
     * list, and both are forwarded as given.
     */
    override fun onMediaAdded(
        uiField: UIField,
        data: MultimediaFileViewData,
        files: ArrayList<MultimediaFileViewData>,
    ) {
        listener4?.onMediaAdded(uiField, data, files)
    }

    override fun onMediaRemoved(
        uiField: UIField,
        fileViewData: MultimediaFileViewData,
        files: ArrayList<MultimediaFileViewData>,
    ) {
        listener4?.onMediaRemoved(uiField, fileViewData, files)
    }

    override fun onMediaUpdated(
        uiField: UIField,
        fileViewData: MultimediaFileViewData,
        files: ArrayList<MultimediaFileViewData>,
    ) {
        listener4?.onMediaUpdated(uiField, fileViewData, files)
    }

    /**
     * Only the field and its full file list are passed here, with no single affected file.
     */
    override fun onMediaListChanged(field: UIField, files: ArrayList<MultimediaFileViewData>) {
        listener4?.onMediaListChanged(field, files)
    }

    /**
     * The View that received the click is passed on along with the field and the file.
     */
    override fun onMediaClick(
        view: View,
        uiField: UIField,
        fileViewData: MultimediaFileViewData,
    ) {
        listener4?.onMediaClick(view, uiField, fileViewData)
    }
}
