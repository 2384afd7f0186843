/*
 * Holds the two dependency maps that drive formula recalculation.
 */
package app.workflow

import com.caltedor.android.model.UIField

data class FormulaFields(
    val formulaNotifyModel: HashMap<String, ArrayList<UIField>>,
    val formulaNodesMapping: HashMap<String, ArrayList<String>>
)
