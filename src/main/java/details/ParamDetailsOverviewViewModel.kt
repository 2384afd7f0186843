/*
 * Carries the app identification, user id and record that loadOverviewData needs.
 */
package details

import app.session.AppDataCache
import com.caltedor.android.model.RecordViewItem

data class ParamDetailsOverviewViewModel(
    val appIdentification: AppDataCache.AppIdentification,
    val userID: String,
    val recordViewItem: RecordViewItem
)
