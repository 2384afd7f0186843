package app.details.ui

import android.view.View
import app.base.DataViewHolder
import app.workflow.FieldViewListener

/**
 * Base holder that carries a FieldViewListener for text rows.
 */
abstract class BaseTextHolder<T>(view: View, itemType: Int) : DataViewHolder<T>(view, itemType)
{
  var listener4: FieldViewListener? = null

  /** Shows [item]; rows override one of the two setters, so both are called. */
  @Suppress("UNCHECKED_CAST")
  fun bind(item: Any?) { setData(item as T); setData2(item as T) }
}
