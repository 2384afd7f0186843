/*
 * Typed callbacks for changes to a UIField value: an int, an index, edited text, a string with a
 * validating flag, a boolean, a record item, or its active flag with a sequence number and a
 * source-is-state flag.
 */
package app.customview

import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.UIField

interface FieldValueChangeListener {
    fun onFieldIntChanged(field: UIField,intValue:Int)
    fun onFieldIndexChanged(field:UIField,index:Int)
    fun onFieldTextEdited(
        field: UIField, value: String, isChanging: Boolean
    )
    fun onRecordFieldChanged(
        field: UIField,
        fromItem: RecordViewItem,
        isEdited:Boolean
    )
    fun onFieldStringChanged(
        field: UIField, value:String,isValidating:Boolean
    )
    fun onFieldBoolChanged(
        field: UIField, value: Boolean
    )
    fun onFieldFlagsChanged(field: UIField,isActive:Boolean,seq:Int,isFromState:Boolean)
}
