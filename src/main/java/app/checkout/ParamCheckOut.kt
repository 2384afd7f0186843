/*
 * Carries the PagingItem record for a check-out, with a current Location and a UIField list that
 * may each be null.
 */
package app.checkout

import androidx.annotation.Keep
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Location
import com.caltedor.android.model.UIField

@Keep
data class ParamCheckOut(val record: PagingItem, val currentLocation: Location?, val uiFields: ArrayList<UIField>?)
