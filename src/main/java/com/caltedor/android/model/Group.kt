/*
 * Holds one numbered group of UI fields laid out in columns and builds name-keyed lookups over
 * them: every field, plus the subsets shown when creating, editing or viewing. Callers fill
 * columns; allFields flattens it on first read, and each mode map filters allFields by the
 * hiddenInUI text. Every map is cached after its first build.
 */
package com.caltedor.android.model

import java.util.TreeMap

data class Group(
    val groupNumber: Int,
    val field: UIField,
    val id: String = field.name
) {
    /**
     * Built once from columns on first read and never rebuilt, so columns must be complete before
     * allFields or any mode map is first read.
     */
    private var _allFields: HashMap<String, UIField>? = null

    private var _addField: HashMap<String, UIField>? = null
    private var _editField: HashMap<String, UIField>? = null
    private var _viewField: HashMap<String, UIField>? = null

    val columns: TreeMap<Int, ArrayList<UIField>> by lazy { TreeMap() }

    /**
     * Only groupNumber is compared; field and id play no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        return if(other is Group) {
            this.groupNumber == other.groupNumber
        } else
            false
    }

    val allFields: HashMap<String, UIField>
        get() {
            if (_allFields == null) {
                _allFields = HashMap()
                // TreeMap gives ascending column keys, so a name found in columns 0 and 2 keeps
                // the column 2 field.
                for (column in columns.entries) {
                    for (field in column.value) {
                        _allFields?.put(field.name, field)
                    }
                }
            }

            return _allFields!!
        }

    fun getFieldAdd(): HashMap<String, UIField> {
        if (_addField == null) {
            _addField = HashMap()
            for (field in allFields.values) {
                // A field is left out when its hiddenInUI text contains "Create" anywhere, so
                // "Create,Edit" also hides it when editing but not when viewing.
                if (!field.hiddenInUI.isNullOrBlank() && field.hiddenInUI?.contains("Create") == true)
                    continue

                _addField?.put(field.name, field)
            }
        }

        return _addField!!
    }

    fun getFieldEdit(): HashMap<String, UIField> {
        if (_editField == null) {
            _editField = HashMap()
            for (field in allFields.values) {
                if (!field.hiddenInUI.isNullOrBlank() && field.hiddenInUI?.contains("Edit") == true)
                    continue

                _editField?.put(field.name, field)
            }
        }

        return _editField!!
    }

    fun getFieldView(): HashMap<String, UIField> {
        if (_viewField == null) {
            _viewField = HashMap()
            for (field in allFields.values) {
                if (!field.hiddenInUI.isNullOrBlank() && field.hiddenInUI?.contains("View") == true)
                    continue

                _viewField?.put(field.name, field)
            }
        }

        return _viewField!!
    }

    override fun hashCode(): Int = groupNumber * 31 + field.hashCode()

    fun isGroupConditional(): Boolean {
        return field.conditionEnabled
    }
}
