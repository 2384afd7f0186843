/*
 * Fills the date-field spinner for a calendar or kanban view and writes the user's choice back
 * into the item as a new view type. bindDateFields picks the field list and current pivot from
 * item.selectedViewType, builds localized titles and finds the preselected index. It then installs
 * a listener that rebuilds selectedViewType from the radio group's checked button and the chosen
 * position.
 */
package app.filter.ui

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.Spinner
import app.base.IndexedViewHolder
import app.form.FieldUtils
import app.formview3.LayoutItem
import com.caltedor.android.R
import com.caltedor.android.model.formview.FormViewType
import com.caltedor.android.model.getLocalizedString

class DateFieldViewHolder(view: View, position: Int) : IndexedViewHolder(view, position) {

    val viewTypeGroup = view.findViewById<RadioGroup>(R.id.viewTypeGroup)

    fun bindDateFields(item: LayoutItem.FieldListLayoutItem) {
        val selectedViewType = item.selectedViewType
        val isCalendar = selectedViewType is FormViewType.Calender
        // Any other view type yields an empty list and a null pivot, so the spinner is empty and
        // selection falls back to 0.
        val fields =
            when {
                isCalendar -> {
                    item.fieldViewDataList
                }
                selectedViewType is FormViewType.Kanban -> {
                    item.kanbanFieldViewDataList
                }
                else -> arrayListOf()
            }

        val pivotFieldValue = when {
            isCalendar -> {
                (selectedViewType as FormViewType.Calender).pivotField
            }
            selectedViewType is FormViewType.Kanban -> {
                selectedViewType.pivotField
            }
            else -> null
        }

        val titles: ArrayList<String> = ArrayList()
        //find and index of selected pivot field to set previously selected item
        var selectedPivotFieldIndex: Int = -1
        fields.forEachIndexed { index, field ->
            if (field.id == pivotFieldValue) selectedPivotFieldIndex = index
            titles.add(field.title.getLocalizedString(context))
        }
        //fall back to the alternate name of the creation date field
        if (selectedPivotFieldIndex == -1 && isCalendar) {
            // Only the calendar case tries the swap. For example, if pivot "CreateDate" is missing
            // but "DateCreated" is at index 2, the index becomes 2. Other names map to an empty
            // string and skip the second pass.
            val pivotFieldValueIfViewTypeIsCollectionMode = when ((selectedViewType as FormViewType.Calender).pivotField) {
                "CreateDate" -> "DateCreated"
                "DateCreated" -> "CreateDate"
                else -> ""
            }

            if(!pivotFieldValueIfViewTypeIsCollectionMode.isBlank()) {
                fields.forEachIndexed { index, field ->
                    if(field.id == pivotFieldValueIfViewTypeIsCollectionMode) selectedPivotFieldIndex = index
                }
            }
        }

        val fieldsAdapter = ArrayAdapter(
            context,
            R.layout.layout_add_form_view_spinner_item,
            titles,
        )
        // The closed spinner and its dropdown use different item layouts.
        fieldsAdapter.setDropDownViewResource(R.layout.layout_ui_field_drop_down_item)

        with(itemView.findViewById<Spinner>(R.id.dateFieldTypesSpinner)) {
            adapter = fieldsAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    when {
                        // The position indexes the list for the checked radio button, and the
                        // chosen uiField is normalized before it becomes the new pivot.
                        viewTypeGroup.checkedRadioButtonId == R.id.calendarRadioButton -> item.selectedViewType = (FormViewType.Calender(
                            FieldUtils.normalizeFieldName(item.fieldViewDataList[position].uiField)
                        ))
                        viewTypeGroup.checkedRadioButtonId == R.id.kanbanRadioButton -> item.selectedViewType = (FormViewType.Kanban(
                            FieldUtils.normalizeFieldName(item.kanbanFieldViewDataList[position].uiField)
                        ))
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
            // With no match, index 0 is selected; animate false jumps straight to the item.
            setSelection(if(selectedPivotFieldIndex == -1) 0 else selectedPivotFieldIndex, false)
        }
    }

}
