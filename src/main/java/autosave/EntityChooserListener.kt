/*
 * Callback pair a chooser uses to report a picked schema or cancellation.
 */
package autosave

import com.caltedor.android.model.UISchema

interface EntityChooserListener {
    fun onSchemaSelected(schema: UISchema)
    fun onCancelled()
}
