package app.addedit

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.form.FieldUtils
import app.workflow.IdentifyResult
import com.caltedor.android.model.UIField

/** Helpers of the group page for place markers, lookup fields and the shared view model. */
object RecordUtils {

    /** The text a field shows for its current value. */
    fun getDisplayName(field: UIField, context: Context): String =
        FieldUtils.getDisplayValue(field, context, false)

    /** The text a place marker picked on a layout map shows: the name of its record. */
    fun toDisplayValue(result: IdentifyResult): String = result.detail?.meta?.name ?: ""

    /** The lookup fields (controls 12 and 13) among the fields, by field name. */
    fun toLookupFieldsMap(fields: ArrayList<UIField>): Map<String, UIField> =
        fields.filter { FieldUtils.isSpecialInputType(it) }.associateBy { it.name }

    /** Owner of the form's view model when the page is hosted in a fragment: the host's parent. */
    fun findViewModelStoreOwner(fragment: Fragment): ViewModelStoreOwner? =
        FieldUtils.getGrandparentFragment(fragment)
}
