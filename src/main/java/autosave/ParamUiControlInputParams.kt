/*
 * Data class bundling mode, app identification, form id, field, data map and lookup field lists as
 * one argument.
 */
package autosave

import app.session.AppDataCache
import com.caltedor.android.model.UIField

data class ParamUiControlInputParams(
    val mode: String,
    val appIdentification: AppDataCache.AppIdentification,
    val formID: String,
    val uiField: UIField,
    val dataMap: HashMap<String, Any?>,
    val lookupControlsMap: HashMap<String, ArrayList<UIField>>
)
