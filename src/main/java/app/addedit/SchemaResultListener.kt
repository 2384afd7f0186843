/*
 * Handles the result of a schema request. On success it stores the schema id as the fragment's
 * parentTypeId and then starts biometric capture. On error it shows the missing-data message.
 */
package app.addedit

import autosave.SchemaListener
import com.caltedor.android.R
import com.caltedor.android.model.UISchema

class SchemaResultListener(private val fragment: AutoSaveFragment) : SchemaListener {
    override fun onSchemaReceived(schema: UISchema) {
        fragment.parentTypeId = schema.id
        fragment.startBiometricCapture()
    }

    override fun onSchemaError() {
        val msg = fragment.getString(R.string.mandatory_data_missing)
        fragment.showMessage(msg)
    }
}
