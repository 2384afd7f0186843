/*
 * Callback contract for receiving a selected ParamSaveRecord.
 */
package addentity

import app.form.ParamSaveRecord

interface RecordCallback {
    fun onRecordSelected(record: ParamSaveRecord)
}
