/*
 * Single callback contract for screens built from UIField items. It combines six listener
 * interfaces for multimedia, value changes, edits, changes, selection and pickers. On top of those
 * it adds callbacks for opening, validating, clearing, refreshing, removing and tapping fields,
 * plus amount and multi-select changes, records, maps, custom views and option lists. An
 * implementer must provide every abstract method inherited from all of these parents. onToggle
 * defaults isTemplateMessage to true, so callers may pass only the message uid.
 */
package app.customview

import com.caltedor.android.custom.customviews.CustomMapView
import com.caltedor.android.custom.customviews.CustomView
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.UIField
import java.math.BigDecimal

interface FieldActionsListener : MultimediaListener, FieldValueChangeListener,
    FieldEditListener, FieldChangeListener, FieldSelectListener, FieldPickerListener {
    fun showFieldDialog(uiField: UIField)
    fun onFieldValidate(uiField: UIField)
    fun onFieldOpen(uiField: UIField)
    fun onFieldRemove(uiField: UIField)
    fun onAmountChanged(fieldName: String, amountIndex: Int, totalAmount: BigDecimal)
    fun onMultiSelect(uiField: UIField, items: ArrayList<String>)
    fun onAddRecord()
    fun onFieldTextChanged(
        uiField: UIField,
        text: String,
        isSelected: Boolean,
        prevText: String
    )
    fun setRecordSelected(selected: Boolean, refItem: RecordViewItem?)
    fun onFieldSelected(uiField: UIField)
    fun onFieldFocus(uiField: UIField)
    fun onFieldClear(uiField: UIField)
    fun onFieldRefresh(uiField: UIField)
    fun onFieldLongPress(uiField: UIField)
    fun showMap(map: CustomMapView)
    fun onFieldAction(key: Int, uiField: UIField)
    fun onFieldTap(uiField: UIField)
    fun onCustomViewChanged(view: CustomView, seq: Int)
    fun showOptions(options: ArrayList<String>)
    fun showCustomView(view: CustomView)
    fun onToggle(messageUid: String, isTemplateMessage: Boolean = true)
}
