/*
 * A field row with no views or binding of its own, always created with item type -1.
 */
package app.details.ui

import android.view.View
import app.ui.state.ContentItem

internal class DefaultFieldHolder(view: View) : BaseFieldHolder<ContentItem>(view, DEFAULT_POSITION)
{
  companion object
  {
    const val DEFAULT_POSITION: Int = -1
  }
}
