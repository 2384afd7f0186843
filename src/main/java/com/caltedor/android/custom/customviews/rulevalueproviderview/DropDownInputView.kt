/*
 * Lets the user pick one of a field's predefined text values from a spinner. The values come from
 * FieldUtils.parseDefaultItems in the order of that map's values. getData and setData both work by
 * spinner position into that list.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.content.Context
import android.view.LayoutInflater
import android.widget.ArrayAdapter

import app.form.FieldUtils
import app.formview.FormFieldListener
import app.input.DataHolder

import com.caltedor.android.R
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.UIField

import kotlinx.android.synthetic.main.drop_down_input_view.view.*

import java.util.ArrayList

class DropDownInputView @JvmOverloads constructor(
    context: Context, uiField: UIField,
    inputViewListener: FormFieldListener
) : CustomInputView(context, uiField, inputViewListener),DataHolder {

    /**
     * Spinner entries; each index matches a spinner position.
     */
    private val inputList:ArrayList<String> = ArrayList()
    init {
        LayoutInflater.from(context).inflate(R.layout.drop_down_input_view, this, true)
        inputList.addAll( FieldUtils.parseDefaultItems(uiField).values)

        val arrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
            context,
            R.layout.layout_add_form_view_spinner_item,
            inputList
        )
        arrayAdapter.setDropDownViewResource(R.layout.layout_ui_field_drop_down_item)
        fieldSpinner.adapter = arrayAdapter
    }


    /**
     * An empty string at the selected position is rejected with NotFoundException instead of being
     * returned.
     */
    override fun getData(): Any {
        val data=inputList[fieldSpinner.selectedItemPosition]
        if (data.isEmpty()){
            throw NotFoundException("selected value found empty")
        }
        return data
    }

    /**
     * Null and non-String values are ignored; a string not in the list gives index -1 and selects
     * position 0, so the first entry is shown.
     */
    override fun setData(value: Any?) {
        if (value!=null&&value is String){
            val pos=inputList.indexOf(value)
            fieldSpinner.setSelection(if (pos==-1)0 else pos)
        }
    }

}
