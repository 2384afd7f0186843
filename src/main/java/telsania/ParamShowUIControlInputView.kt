/*
 * Wraps an optional UI field as the parameter for showing an input control; equality, hash and
 * text come only from that field.
 */
package telsania

import com.caltedor.android.model.UIField

class ParamShowUIControlInputView(val uiField: UIField?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParamShowUIControlInputView) return false

        if (uiField != other.uiField) return false

        return true
    }

    override fun hashCode(): Int {
        // Gives 0 when uiField is null, through Kotlin's nullable hashCode.
        return uiField.hashCode()
    }

    override fun toString(): String {
        return "ParamShowUIControlInputView(uiField=$uiField)"
    }
}
