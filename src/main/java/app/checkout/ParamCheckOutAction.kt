/*
 * Immutable parameters for a check-out action: the app identification, a typeID string and the
 * PagingItem record it acts on.
 */
package app.checkout

import androidx.annotation.Keep
import app.session.AppDataCache
import com.caltedor.android.custom.paging.PagingItem

@Keep
data class ParamCheckOutAction(
    val appIdentification: AppDataCache.AppIdentification,
    val typeID: String,
    val record: PagingItem
)
