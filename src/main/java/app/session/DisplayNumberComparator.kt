/*
 * Orders elements by UIField.displayNumber; each element is cast, so a non-UIField throws
 * ClassCastException.
 */
package app.session

import com.caltedor.android.model.UIField

class DisplayNumberComparator<T> : Comparator<T> {
  override fun compare(left: T, right: T): Int
       = compareValues((left as UIField).displayNumber, (right as UIField).displayNumber) 

}
