/*
 * Keys that a FieldMapper turns into a UIField: a name, a schema, or a schema's status.
 */
package app.workflow

import com.caltedor.android.model.UISchema

sealed class FieldKey{
    class NameKey(val name: String):FieldKey()
    class SchemaKey(val schema: UISchema) :FieldKey()
    class StatusKey(val schema: UISchema) :FieldKey()
}
