/*
 * Orders elements by UIField.gridSequenceNumber; each element is cast, so a non-UIField throws
 * ClassCastException.
 */
package app.session

import com.caltedor.android.model.UIField

class GridSequenceComparator<T> : Comparator<T> {
  override fun compare(left: T, right: T): Int
       = compareValues((left as UIField).gridSequenceNumber, (right as UIField).gridSequenceNumber) 

}
