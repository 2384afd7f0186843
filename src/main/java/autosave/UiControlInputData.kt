package autosave

import com.caltedor.android.model.UIField

/**
 * Pairs a UIField with its input map; equality compares both.
 */
data class UiControlInputData(val uiField: UIField, val inputData: HashMap<String, Any>)
