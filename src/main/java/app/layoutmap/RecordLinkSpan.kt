/*
 * A clickable span bound to one PagingItem on ViewPlaceMarkerActivity. A click first runs the
 * ClickableLinkSpan2 handling, then checks hasCreatePrivilege for the item's type within the
 * client and app held by the activity's view model. It then either opens ViewDetailsActivity for
 * that record or shows a permission toast.
 */
package app.layoutmap

import android.graphics.Typeface
import android.view.View
import android.widget.Toast
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.view.details.ViewDetailsActivity
import com.caltedor.android.view.layoutmap.ViewPlaceMarkerActivity
import app.workflow.ClickableLinkSpan2
import app.session.AppDataCache
import app.ui.util.buildDisplayName
import app.ui.util.getEntityProfilePicture
import app.ui.util.getRecordId
import app.ui.util.getTypeId
import app.ui.util.hasCreatePrivilege

class RecordLinkSpan(private val item: PagingItem, private val activity: ViewPlaceMarkerActivity, normalTextColor: Int, pressedTextColor: Int, typeface: Typeface)
        : ClickableLinkSpan2(activity, normalTextColor, pressedTextColor, typeface, true) {

    override fun onClick(widget: View) {
        super.onClick(widget)
        val recordTypeId = item.getTypeId()
        val appIdentification = AppDataCache.AppIdentification(activity.viewModel.clientId, activity.viewModel.appId)
        if (hasCreatePrivilege(recordTypeId, appIdentification)) {
            // The item is handed over as a HashMap, so it must be one at runtime or the unchecked
            // cast throws; the record id, display name and picture all come from the same item.
            ViewDetailsActivity.start(activity, appIdentification.clientId, appIdentification.appId, 1, recordTypeId, item.getRecordId(), item.buildDisplayName(activity), item.getEntityProfilePicture(), @Suppress("UNCHECKED_CAST") (item as HashMap<String, Any>))
        } else {
            Toast.makeText(activity, R.string.record_details_permission_not_found, Toast.LENGTH_SHORT).show()
        }
    }
}
