package app.couch

import android.content.Context
import com.caltedor.android.model.UIField
import com.google.gson.Gson
import java.io.File

/**
 * The device's local copy of records, one JSON document per record id (the "id" value) under the
 * app's files directory. Sync writes what the server sends, forms write what they saved, and
 * logging out clears it.
 */
class CouchRepository(private val context: Context) {

    private val gson = Gson()

    private val directory: File
        get() = File(context.filesDir, "records").apply { mkdirs() }

    /**
     * Stores the record whole, replacing an earlier copy with the same id; a record without an id
     * is not stored. The schema's fields are what callers know of the record's type; the document
     * keeps every value, so they are not needed to store it.
     */
    fun saveRecord(record: Map<String, Any?>, fields: List<UIField>?) {
        val id = record["id"]?.toString() ?: return
        File(directory, "$id.json").writeText(gson.toJson(record))
    }

    /** Stores every record of a sync batch; false when one of them is not a record. */
    fun saveRecords(records: List<Any?>): Boolean {
        var allSaved = true
        records.forEach { item ->
            val record = item as? Map<*, *>
            if (record == null || record["id"] == null) {
                allSaved = false
            } else {
                @Suppress("UNCHECKED_CAST")
                saveRecord(record as Map<String, Any?>, null)
            }
        }
        return allSaved
    }

    /** Forgets every stored record, so the next sync starts from nothing. */
    fun resetSynchronization() {
        directory.listFiles()?.forEach { it.delete() }
    }
}
