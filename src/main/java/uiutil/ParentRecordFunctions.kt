package uiutil

import app.ui.util.getParentUISchema
import app.ui.util.parentHasDisplayImage
import com.caltedor.android.model.UISchema

/** The schema of the record's parent, or null when the record has none or it is not cached. */
fun getParentUISchema(record: HashMap<String, Any?>): UISchema? = record.getParentUISchema()

/** True when the record's parent has a display picture to show. */
fun parentHasDisplayImage(record: HashMap<String, Any?>): Boolean = record.parentHasDisplayImage()
