/*
 * Builds one radio button per comma-separated entry in the field's defaultValue and returns the
 * chosen entry as a string. Each button's id is its index in inputList, so the checked id from the
 * RadioGroup indexes straight into that list. setData matches a string against the same list.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioButton
import androidx.core.view.get
import com.caltedor.android.R
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.UIField
import app.input.DataHolder
import app.formview.FormFieldListener
import kotlinx.android.synthetic.main.radio_input_view.view.*

class RadioInputView(
    context: Context,
    field: UIField,
    inputViewListener: FormFieldListener,
) :
    CustomInputView(context, field, inputViewListener), DataHolder {
    private val inputList = ArrayList<String>()
    init {
        LayoutInflater.from(context).inflate(R.layout.radio_input_view, this, true).apply {

            field.defaultValue?.split(",")?.let { itt ->
                itt.forEach { it ->
                    var defaultName = it
                    // When defaultItems has the entry as a key, its mapped value is stored
                    // instead, e.g. "a" with {a=Apple} becomes Apple.
                    field.defaultItems?.let { tt ->
                        defaultName = if (tt.containsKey(it)) tt[it].toString() else it
                    }
                    // Entries are stored untrimmed, so "a, b" keeps " b" with its space, while the
                    // button text below is trimmed.
                    inputList.add(defaultName)
                }
                for (i in 0..<inputList.size) {
                    val rb =
                        LayoutInflater.from(context)
                            .inflate(R.layout.radio_button_item, radioGroup, false) as RadioButton
                    rb.id = i

                    rb.text =
                        if (field.defaultItems == null || field.defaultItems!!.isEmpty()) inputList[i].trim() else field.defaultItems!![inputList[i]].toString()
                            .trim()
                    radioGroup.addView(rb)
                }
            }
        }
    }


    override fun getData(): Any {
        // -1 is the RadioGroup id for no checked button.
        if (radioGroup.checkedRadioButtonId == -1) {
            throw NotFoundException("nothing selected ")
        } else {
            val checkedItem = inputList[radioGroup.checkedRadioButtonId]
            if (checkedItem.isNotEmpty()) return checkedItem
            else throw NotFoundException("data not found")
        }
    }

    override fun setData(data: Any?) {
        if (data != null && data is String) {
            // A string that is not in inputList gives -1, and check(-1) clears the selection.
            val checkedItemIndex = inputList.indexOf(data)
            radioGroup.check(checkedItemIndex)
        }
        val checkedItemId = radioGroup.checkedRadioButtonId
        // Whenever buttons exist and none is checked, the first one is checked, so a non-empty
        // group always ends with a selection.
        if (radioGroup.childCount > 0 && checkedItemId == -1) radioGroup.check(radioGroup.get(0).id)
    }

}
