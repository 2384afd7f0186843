/*
 * Orders items by ascending sequenceNo, casting both to ChartSettings, so other types throw
 * ClassCastException.
 */
package api.requests

import com.caltedor.android.model.dashboard.ChartSettings

class SequenceNoComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ChartSettings).sequenceNo, (o2 as ChartSettings).sequenceNo)
    }
}
