/*
 * Shows a spinner for choosing a user for a form field, with a fixed "current user" entry at
 * position 0 and the loaded users after it. The host calls setData with a map whose "UserList"
 * entry fills the spinner and whose id entry picks the starting selection. getData then reads the
 * spinner back into a map of the field's name and, for "CreatedBy" or "LastModifyBy", the matching
 * id key. getData only works after setData has supplied a non-empty list. Until then, the view
 * shows the loading indicator and getData throws.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import com.caltedor.android.R
import com.caltedor.android.model.DataNoLoadedException
import com.caltedor.android.model.UIField
import app.formview.FormFieldListener
import app.input.DataHolder
import kotlinx.android.synthetic.main.user_selection_input_view.view.*
import app.listitem.ListItem.OptionItem
import app.ui.util.IdListHelper

class UserSelectionInputView(
    context: Context,
    field: UIField,
    inputViewListener: FormFieldListener
) :
    CustomInputView(context, field, inputViewListener), DataHolder {
    /**
     * The adapter is replaced on every setData that has users. The init block installs a one-entry
     * placeholder.
     */
    private var adapter: ArrayAdapter<String>
    /**
     * Users in spinner order. Spinner position p maps to inputList[p - 1].
     */
    private val inputList = ArrayList<OptionItem>()
    /**
     * Set only by setData. It stays false until a non-empty user list arrives, and getData checks
     * it.
     */
    private var dataLoaded = false

    /**
     * The map key that holds the user id for this field. For example, "CreatedBy" gives
     * "CreatedById". Any other field name gives null, so setData then looks up the null key.
     */
    private val iDKey: String?
        private get() = when (uiField.name) {
            "CreatedBy" -> "CreatedById"
            "LastModifyBy" -> "LastModifyById"
            else -> null
        }

    /**
     * Throws before any setData with users, or after one that had an empty or missing list.
     */
    @Throws(DataNoLoadedException::class)
    override fun getData(): Any? {
        if (!dataLoaded) {
            throw DataNoLoadedException("Data not loaded")
        }
        val selectedItemPosition = fieldSpinner.selectedItemPosition
        // These defaults are returned unchanged when position 0, the current user entry, is
        // selected.
        var name = "_CurrentUser"
        var entityId = "_CurrentUser"
        if (selectedItemPosition == 0) {
            //Current user selected
        } else {
            // Minus one skips the current user entry. For example, position 3 reads inputList[2].
            val optionItem = inputList[fieldSpinner.selectedItemPosition - 1]
            name = optionItem.optionTitle.orEmpty()
            entityId = optionItem.itemId
        }
        // For field "CreatedBy" with position 0, the result is {"CreatedBy": "_CurrentUser",
        // "CreatedById": "_CurrentUser"}. Other field names get only the name entry.
        val selectedUser = HashMap<String, String>()
        selectedUser[uiField.name] = name
        when (uiField.name) {
            "CreatedBy" -> {
                selectedUser["CreatedById"] = entityId
            }
            "LastModifyBy" -> {
                selectedUser["LastModifyById"] = entityId
            }
            else -> {
                //Nothing to do
            }
        }
        return selectedUser
    }

    override fun setData(data: Any?) {
        // Input that is not a HashMap is ignored, and the current list and selection stay as they
        // are.
        if (data != null && data is HashMap<*, *>) {
            val values = data as Map<String?, Any?>
            val us = values["UserList"] as ArrayList<OptionItem>?
            if (null == us || us.isEmpty()) {
                // A missing or empty list shows the loading view and clears dataLoaded, so getData
                // throws.
                userLoadingView.visibility = View.VISIBLE
                fieldSpinner.visibility = View.GONE
                dataLoaded = false
                return
            }
            userLoadingView.visibility = View.GONE
            fieldSpinner.visibility = View.VISIBLE
            dataLoaded = true
            inputList.clear()
            inputList.addAll(us)
            // An item with selected set shows R.string.me instead of its title.
            val names = inputList.map { u -> (if (u.selected) context.getString(R.string.me) else u.optionTitle.orEmpty()) }
            val nidx = IdListHelper.distinctIds(names);
            // The current user label goes at index 0, which matches the minus-one offset in
            // getData.
            nidx.add(0, context.getString(R.string.current_user))
            adapter =
                ArrayAdapter<String>(context, R.layout.layout_add_form_view_spinner_item, nidx)
            adapter.setDropDownViewResource(R.layout.layout_ui_field_drop_down_item)
            fieldSpinner.adapter = adapter
            // The stored id chooses the start position. A missing id, "_CurrentUser" or an unknown
            // id keeps 0. An id matching the third user gives 3.
            val key = iDKey
            var position = 0
            val wid = values[key]
            if (wid != null && wid != "_CurrentUser") {
                val found =  inputList.find { u -> u.itemId == wid }
                if (null != found) {
                    position = inputList.indexOf(found) + 1
                }
            }
            fieldSpinner.setSelection(position)
        } //Nothing to do
    }

    /**
     * Inflation must run before fieldSpinner is touched, because the synthetic accessor finds it
     * in the inflated layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.user_selection_input_view, this, true)
        val nameList = arrayOf(context.getString(R.string.current_user))
        adapter =
            ArrayAdapter<String>(context, R.layout.layout_add_form_view_spinner_item, nameList)
        adapter.setDropDownViewResource(R.layout.layout_ui_field_drop_down_item)
        fieldSpinner.adapter = adapter
    }
}
