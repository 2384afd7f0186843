package telsania

import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema

/**
 * The fields the form shows: the schema's fields first, then those its preferences add. A new
 * schema clears them before its fields are loaded.
 */
class FormFieldData {
    /** Preferences that add fields to the form, when the schema brings any. */
    var morePreferences: FieldPreferences? = null

    private val viewFields = ArrayList<UIField>()

    fun getViewFields(): ArrayList<UIField> = viewFields

    fun addAll(schema: UISchema) {
        schema.fields?.let { viewFields.addAll(it) }
    }

    fun addAll(fields: List<UIField>) {
        viewFields.addAll(fields)
    }
}

/** Fields a schema's preferences add to the form. */
class FieldPreferences(val preferencesList: ArrayList<UIField>)
