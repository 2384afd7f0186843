package app.details.ui

import android.view.View
import app.base.DataViewHolder
import app.base.ItemClickListener

/**
 * Base holder that carries an ItemClickListener for detail rows.
 */
internal abstract class BaseDetailHolder<T>(view: View, itemType: Int) : DataViewHolder<T>(view, itemType)
{
  var listener5: ItemClickListener? = null
}
