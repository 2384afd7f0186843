package app.details.ui

import android.view.View
import app.base.DataViewHolder
import app.base.ItemClickListener

/**
 * Base holder that carries an ItemClickListener for detail rows.
 */
abstract class BaseDetailHolder<T>(view: View, itemType: Int) : DataViewHolder<T>(view, itemType)
{
  var listener5: ItemClickListener? = null

  /** Shows [item]; rows override one of the two setters, so both are called. */
  @Suppress("UNCHECKED_CAST")
  fun bind(item: Any?) { setData(item as T); setData2(item as T) }
}
