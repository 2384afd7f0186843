/*
 * Models a field's value and whether it can be edited as two sealed variants, one plain and one
 * that also holds a location.
 */
package app.customview

import com.caltedor.android.model.Location

/**
 * The constructor arguments are only passed up; each subclass supplies value and isEditable
 * through its own overrides.
 */
sealed class FieldValue(value: String?, isEditable: Boolean) {
    abstract val value: String?
    abstract val isEditable: Boolean
    data class Default(override val value: String?,
                       private val editable: Boolean): FieldValue(value, editable) {
        override val isEditable: Boolean
            get() = editable
    }
    /**
     * The location is kept alongside the value, and editability is exposed through isEditable.
     */
    data class Map(override val value: String?,
                   val location: Location?,
                   private val editable: Boolean): FieldValue(value, editable) {
        override val isEditable: Boolean
            get() = editable
    }
}
