package app.workflow

/** The form's values without their empty (null) entries, as workflow evaluation reads a record. */
internal fun HashMap<String, Any?>.withoutNulls(): HashMap<String, Any> =
    HashMap<String, Any>().also { values -> forEach { (key, value) -> if (value != null) values[key] = value } }

/** A copy of the record's values in the form the record helpers (id, type, parent) read. */
internal fun HashMap<String, Any>.asRecord(): HashMap<String, Any?> = HashMap(this)
