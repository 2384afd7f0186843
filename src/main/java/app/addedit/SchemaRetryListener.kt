/*
 * Handles the result of a retried schema request. A received schema's id becomes the fragment's
 * parentTypeId before biometric capture starts. A failure shows the missing-data message.
 */
package app.addedit

import autosave.SchemaListener
import com.caltedor.android.R
import com.caltedor.android.model.UISchema

class SchemaRetryListener (private val fragment: AutoSaveFragment) : SchemaListener {
    override fun onSchemaReceived(schema: UISchema) {
        fragment.parentTypeId = schema.id
        fragment.startBiometricCapture()
    }

    override fun onSchemaError() {
        val msg = fragment.getString(R.string.mandatory_data_missing)
        fragment.showMessage(msg)
    }

}
