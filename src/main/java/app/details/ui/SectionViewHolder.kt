/*
 * Displays a group of fields as a titled section and relays events from the section view to the
 * screen's listener. setData2 reads a Groups item, labels it from its group config and passes the
 * item list to DetailsSectionView. The holder registers itself as that view's FieldViewListener.
 * Each callback here forwards its arguments to listener3 unchanged, except onItemClick, which adds
 * this row's position. When listener3 is unset, events are dropped.
 */
package app.details.ui

import android.view.View
import android.widget.TextView
import app.ui.state.ContentItem
import app.ui.util.getFieldLabel
import app.workflow.FieldViewListener
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import com.caltedor.android.model.styles.DetailBodyStyle
import com.caltedor.android.view.details.customview.DetailsSectionView

internal class SectionViewHolder(view: View, itemType: Int, style: DetailBodyStyle) : BaseFieldHolder<Any?>(view, itemType), FieldViewListener
{
  private val label: TextView?
  private val section: DetailsSectionView

  init
  {
    this.label = view.findViewById(R.id.tvLabel)
    this.section = view.findViewById(com.caltedor.android.R.id.contentPanel)
    ThemeCollection.Companion.applyGroupBoxLabelStyleFromViewDetails(this.label!!.getContext(), this.label)
    // Registering in init means the section view reports to this holder from creation; listener3
    // may still be null then, in which case events are ignored.
    this.section.setUIListener(this)
  }

  // The medias list is handed on as the same reference with no copy made here, so the receiver
  // sees the section view's own list.
  override fun onMediaAdded(field: UIField, mediaData: MultimediaFileViewData, medias: ArrayList<MultimediaFileViewData>)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onMediaAdded(field, mediaData, medias)
    }
  }

  override fun onMediaRemoved(field: UIField, mediaData: MultimediaFileViewData, medias: ArrayList<MultimediaFileViewData>)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onMediaRemoved(field, mediaData, medias)
    }
  }

  override fun onMediaClick(view: View, uiField: UIField, mediaData: MultimediaFileViewData)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onMediaClick(view, uiField, mediaData)
    }
  }

  // Field and paging binding are delegated entirely; this holder has no rendering code of its own
  // for section content.
  override fun bindField(view: View, uiField: UIField, item: Any?)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.bindField(view, uiField, item)
    }
  }

  override fun bindPaging(view: View, items: PagingItem)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.bindPaging(view, items)
    }
  }

  // Messages from the section are surfaced through listener3 rather than shown by this holder.
  override fun showMessage(message: String)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.showMessage(message)
    }
  }

  // The typed change callbacks (bool, int, index, string) each map one-to-one to the listener
  // method of the same name.
  override fun onFieldBoolChanged(field: UIField, flag: Boolean)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onFieldBoolChanged(field, flag)
    }
  }

  override fun onFieldEdited(field: UIField)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onFieldEdited(field)
    }
  }

  override fun onFieldDeleted(field: UIField)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onFieldDeleted(field)
    }
  }

  override fun onFieldPicked(field: UIField)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onFieldPicked(field)
    }
  }

  // All four flags pass through as given; the holder does not inspect mode or updateLayout.
  override fun onFieldFlagsChanged(uiField: UIField, editable: Boolean, mode: Int, updateLayout: Boolean)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onFieldFlagsChanged(uiField, editable, mode, updateLayout)
    }
  }

  override fun onRecordFieldChanged(field: UIField, item: RecordViewItem, add: Boolean)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onRecordFieldChanged(field, item, add)
    }
  }

  override fun onFieldIntChanged(field: UIField, value: Int)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onFieldIntChanged(field, value)
    }
  }

  override fun onFieldIndexChanged(field: UIField, index: Int)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onFieldIndexChanged(field, index)
    }
  }

  override fun onFieldReset(field: UIField)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onFieldReset(field)
    }
  }

  override fun onFieldStringChanged(field: UIField, value: String, isFile: Boolean)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onFieldStringChanged(field, value, isFile)
    }
  }

  override fun onFieldTextEdited(field: UIField, text: String, close: Boolean)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onFieldTextEdited(field, text, close)
    }
  }

  // As in ChildSectionHolder, adapterPosition takes the second slot, the incoming itemType moves
  // to the last, and eventType is dropped.
  override fun onItemClick(view: View, itemType: Int, fieldType: Int, position: Int, item: Any?, eventType: Int)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onItemClick(view, this.adapterPosition, fieldType, position, item, itemType)
    }
  }

  override fun onMediaUpdated(field: UIField, mediaData: MultimediaFileViewData, medias: ArrayList<MultimediaFileViewData>)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onMediaUpdated(field, mediaData, medias)
    }
  }

  override fun onMediaListChanged(field: UIField, medias: ArrayList<MultimediaFileViewData>)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onMediaListChanged(field, medias)
    }
  }

  // All seven picker values pass in their original order; items may be null and is forwarded as
  // null.
  override fun onPickerResult(field: UIField, result: String, bypassCheck: String, validationMessage: String, searchterm: String, items: PagingItem?, placeMarkerFieldName: String)
  {
    if (this.listener3 != null)
    {
      this.listener3!!.onPickerResult(field, result, bypassCheck, validationMessage, searchterm, items, placeMarkerFieldName)
    }
  }

  override fun setData2(value: Any?)
  {
    val item = value as ContentItem
    super.setData2(item)
    // A ContentItem that is not Groups fails this cast with ClassCastException; the earlier cast
    // only narrows the type for super.setData2.
    val groups = value as ContentItem.Groups
    val uiField = groups.groupConfig
    this.label!!.text = getFieldLabel(uiField, getContext2(), false)
    // The section view receives the group's item list as-is and renders its rows.
    this.section.setData(groups.itemList)
  }
}
