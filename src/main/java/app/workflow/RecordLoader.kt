/*
 * Contract loading a page of records of one type into a string-keyed map.
 */
package app.workflow

import com.caltedor.android.custom.paging.PagingItem
import java.math.BigDecimal

interface RecordLoader {
    fun loadRecords(keyValue: PagingItem, typeId: String, pageSize: Int, amount: BigDecimal, withLinkedItems: Boolean ): HashMap<String, Any?>
}
