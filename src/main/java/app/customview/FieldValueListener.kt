/*
 * Generic callback for a field value, with validating and changing flags that default to false,
 * plus an integer state change.
 */
package app.customview

import com.caltedor.android.model.UIField

interface FieldValueListener {
    fun onFieldValueChanged(
        field: UIField,
        value: Any,
        isValidating: Boolean = false,
        isChanging: Boolean = false
    )
    fun onStateChanged(state: Int)
}
