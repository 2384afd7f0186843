package app.form

import com.caltedor.android.model.App
import com.caltedor.android.model.UISchema

/**
 * Forms saved together in one app: each entry is one form's values with its schema and, for a
 * user form, the user it creates; [entry id][Entry.id] is set once the record id is known.
 */
class RecordBatch(val app: App, val entries: List<Entry>) {

    class Entry(val schema: UISchema, val data: HashMap<String, Any?>, val user: EntryUser?) {
        var id: String? = null
    }

    /** The user a user form creates: its record id, user id, role, e-mail and name. */
    class EntryUser(val id: String?, val userId: String?, val roleId: String?, val email: String?, val name: String?)
}
