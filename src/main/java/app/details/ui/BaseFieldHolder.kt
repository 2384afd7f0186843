/*
 * Base for detail rows whose events go to a DetailsListener held in listener3.
 */
package app.details.ui

import android.view.View
import app.adapters.DetailsListener
import app.base.DataViewHolder

abstract class BaseFieldHolder<T>(view: View, itemType: Int) : DataViewHolder<T>(view, itemType)
{
  var listener3: DetailsListener? = null
}
