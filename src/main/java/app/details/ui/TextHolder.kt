/*
 * Binds a row whose whole item view is a TextView. It is styled as a detail label in init, and
 * setData2 sets it to the field's label text.
 */
package app.details.ui

import android.view.View
import android.widget.TextView
import app.ui.state.FieldView
import app.ui.util.getFieldLabel
import com.caltedor.android.model.ThemeCollection

internal class TextHolder(view: View, itemType: Int) : BaseTextHolder<Any?>(view, itemType)
{
  init
  {
    ThemeCollection.applyLabelStyleForDetails(this.getContext2(), view as TextView)
  }

  override fun setData2(value: Any?)
  {
    val item = value as FieldView
    super.setData2(item)
    val uiField = item.uiField
    (this.itemView as TextView).text = getFieldLabel(uiField, getContext2(), false)
  }
}
