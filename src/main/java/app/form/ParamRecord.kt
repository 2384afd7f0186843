/*
 * Holds one record's id, field values, image, multimedia and layout file maps, an optional user
 * model and the form schema; only id can be reassigned.
 */
package app.form

import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.UserRecordViewModel

data class ParamRecord(
    var id: String,
    val dataMap: HashMap<String, Any?>,
    val imageMap: HashMap<String, CloudFile>,
    val multimediaFileMap: HashMap<String, ArrayList<CloudFile>>,
    val layoutMapHashMap: HashMap<String, CloudFile>,
    val userModel: UserRecordViewModel?,
    val uiSchema: UISchema
)
