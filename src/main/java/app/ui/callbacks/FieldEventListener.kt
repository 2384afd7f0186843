/*
 * Callbacks a form field sends to its host for focus, edits, selection, clearing, reset,
 * visibility and filter changes.
 */
package app.ui.callbacks

import com.caltedor.android.model.UIField

interface FieldEventListener {
    fun onFieldFocused(uiField: UIField)
    fun onFieldEdited(uiField: UIField)
    fun onFieldSelected(uiField: UIField)
    fun onFieldCleared(uiField: UIField)
    fun onFieldReset(uiField: UIField)
    fun onItemClicked(field_position: Int,uiField: UIField)
    /**
     * Callers that omit the last two arguments get true and EventListenerHelper.NONE.
     */
    fun notifyFieldValueChanged(uiField: UIField, value: String, dontNotilyIfSame: Boolean=true,messageType:String=EventListenerHelper.NONE)
    fun notifyFilterChanged(field_key: String, field_value: String,filter:String,on:Boolean,fireQuery:Boolean)
    fun onFieldHidden(uiField: UIField)
    /**
     * Has an empty default body, so implementers may skip it.
     */
    fun onFieldRemoved(uiField: UIField){}
    fun onFieldShown(uiField: UIField)
}
