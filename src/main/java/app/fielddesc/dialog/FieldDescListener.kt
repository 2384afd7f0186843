/*
 * Callback contract reporting a field description being selected or changed.
 */
package app.fielddesc.dialog

import com.caltedor.android.model.FieldDescData

interface FieldDescListener {
    fun onFieldSelected(fieldDescData: FieldDescData)
    fun onFieldChanged(fieldDescData: FieldDescData)
}
