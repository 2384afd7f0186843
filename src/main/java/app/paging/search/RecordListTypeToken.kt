/*
 * Gson type token for List<PagingItem>, preserving the generic element type.
 */
package app.paging.search

import com.caltedor.android.custom.paging.PagingItem
import com.google.gson.reflect.TypeToken

class RecordListTypeToken : TypeToken<List<PagingItem>>() {
}
