/*
 * Sorts items ascending by VisibleField sequenceNo, and each item must be a VisibleField.
 */
package app.fieldlist

import com.caltedor.android.model.VisibleField

class SequenceNoComparator<T>() : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as VisibleField).sequenceNo, (o2 as VisibleField).sequenceNo)
    }
}
