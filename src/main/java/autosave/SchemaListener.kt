package autosave

import com.caltedor.android.model.UISchema

/**
 * Hears the outcome of loading a form's schema: the schema, or that it could not be had.
 */
interface SchemaListener {
    fun onSchemaReceived(schema: UISchema)
    fun onSchemaError()
}
