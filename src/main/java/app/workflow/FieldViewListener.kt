/*
 * One callback interface for field views. It combines the click, multimedia, edit, picker and
 * value-change listeners it extends with hooks that bind a field or paging item to a view and show
 * a message.
 */
package app.workflow

import android.view.View
import app.base.ItemClickListener
import app.customview.FieldEditListener
import app.customview.FieldPickerListener
import app.customview.FieldValueChangeListener
import app.customview.MultimediaListener
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.UIField

interface FieldViewListener : ItemClickListener, MultimediaListener, FieldEditListener, FieldPickerListener,
    FieldValueChangeListener {

    fun bindField(view: View, field: UIField, value: Any?)

    fun bindPaging(view: View, item: PagingItem)

    fun showMessage(message:String)
}
