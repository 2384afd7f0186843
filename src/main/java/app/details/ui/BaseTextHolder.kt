package app.details.ui

import android.view.View
import app.base.DataViewHolder
import app.workflow.FieldViewListener

/**
 * Base holder that carries a FieldViewListener for text rows.
 */
internal abstract class BaseTextHolder<T>(view: View, itemType: Int) : DataViewHolder<T>(view, itemType)
{
  var listener4: FieldViewListener? = null
}
