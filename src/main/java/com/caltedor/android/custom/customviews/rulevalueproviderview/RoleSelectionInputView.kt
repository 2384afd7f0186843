/*
 * Shows a spinner of the roles cached for the current app, with a prompt entry in front, and turns
 * the chosen role into a map of its id and name. The constructor fills roleItems from AppDataCache
 * and builds the adapter from the role names. Spinner position p therefore maps to roleItems[p -
 * 1], and both getData and setData depend on that one-slot offset.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.content.Context
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.formview.FormFieldListener
import app.input.DataHolder
import app.session.AppDataCache
import app.ui.util.IdListHelper
import com.caltedor.android.R
import com.caltedor.android.model.Data
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.Role
import com.caltedor.android.model.UIField
import matching.AppMatchingUtil

class RoleSelectionInputView(context: Context,
                             field: UIField,
                             inputViewListener: FormFieldListener) :
    CustomInputView(context, field, inputViewListener), DataHolder {

    /**
     * Holds the roles in spinner order, one slot behind the spinner because of the prompt at
     * position 0.
     */
    val roleItems = ArrayList<Role>()

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.drop_down_input_view, this, true)

        val roles = AppDataCache.roleMap[AppDataCache.currentAppIdentification]
        // With no entry for the current app the list stays empty and the spinner shows only the
        // prompt.
        roleItems.addAll(roles ?: listOf())

        val roleNames: List<String?> = roleItems.map { it.roleName }
        val updatedRoleNames = IdListHelper.toArrayList(roleNames)
        updatedRoleNames.add(0, context.getString(R.string.select_roles))

        val adapterView = ArrayAdapter(
            context,
            R.layout.layout_add_form_view_spinner_item,
            updatedRoleNames
        )
        adapterView.setDropDownViewResource(R.layout.layout_ui_field_drop_down_item)

        val spinner =
            findViewById<Spinner>(R.id.fieldSpinner)
        spinner.adapter = adapterView
    }

    override fun getData(): Any? {
        val spinner = findViewById<Spinner>(R.id.fieldSpinner)
        val pos = spinner.selectedItemPosition
        // Position 0 is the prompt, so nothing has been picked.
        if (pos == 0) {
            throw NotFoundException("no selected role found")
        }
        val role = roleItems[pos - 1]
        val map = HashMap<String, Any?>()
        // The role id is stored under the field's name and the role name under "RoleName", with a
        // null name replaced by an empty string.
        map[uiField.name] = role.roleId
        map["RoleName"] = role.roleName ?: ""
        return map
    }

    override fun setData(data: Any?) {
        data ?: return
        val inputData = Data.get(data)
        val value = AppMatchingUtil.resolveText(inputData, context, uiField)
        // The resolved value is compared with the role ids. With no match the current selection
        // stays as it is; a match at index 2 selects spinner position 3.
        val role = roleItems.find { it.roleId == value }
        if (role != null) {
            val pos = roleItems.indexOf(role)
            val spinner = findViewById<Spinner>(R.id.fieldSpinner)
            spinner.setSelection(pos + 1)
        }
    }
}
