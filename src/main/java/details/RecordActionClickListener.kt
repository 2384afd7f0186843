package details

import android.view.View
import app.details2.RecordListViewData

/**
 * Click on an action of a record list card (kind 0 its header, 1 its see-all button, 2 its add
 * button): runs the card's handler for that action with the card's data.
 */
class RecordActionClickListener(
    private val handler: (RecordListViewData) -> Unit,
    private val viewData: RecordListViewData,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        handler(viewData)
    }
}
