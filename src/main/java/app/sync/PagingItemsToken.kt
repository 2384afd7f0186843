/*
 * Empty subclass of a_2 with its type argument fixed to an ArrayList of PagingItem.
 */
package app.sync

import com.caltedor.android.custom.paging.PagingItem
import jj.a_2

class PagingItemsToken : a_2<ArrayList<PagingItem>>()
