/*
 * Callbacks for picking or resetting a UIField and for a picker's result, which includes string
 * parts, a category and a nullable PagingItem.
 */
package app.customview

import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.UIField

interface FieldPickerListener {
    fun onFieldPicked(uiField: UIField)
    fun onFieldReset(uiField: UIField)
    fun onPickerResult(
        uiField: UIField,
        code: String,
        label: String,
        result: String,
        altResult: String,
        selectedItem: PagingItem?
        , category: String
    )
}
