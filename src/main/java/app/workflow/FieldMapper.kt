/*
 * Contract for building a UIField from any FieldKey variant.
 */
package app.workflow

import com.caltedor.android.model.UIField

interface FieldMapper{
    fun toUIField(fieldKey:FieldKey) : UIField
}
