/*
 * Orders items by appSequenceNo via compareValues; both arguments are cast to DynamicMenuItem, so
 * other element types throw ClassCastException.
 */
package app.main

import com.caltedor.android.model.DynamicMenuItem

class AppSequenceOrder<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as DynamicMenuItem).appSequenceNo,
            (o2 as DynamicMenuItem).appSequenceNo
        )
    }
}
