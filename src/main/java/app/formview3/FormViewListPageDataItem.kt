/*
 * One row of a form view list: display text derived for the backing FormView, plus its default,
 * sharing and edit-permission flags.
 */
package app.formview3

import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewPermissionType
import com.caltedor.android.model.formview.FormViewTitle
import com.caltedor.android.model.formview.FormViewType

data class FormViewListPageDataItem(
    val id: String,
    val title: FormViewTitle,
    val description: String?,
    val isDefault: Boolean,

    var isSelected: Boolean,
    val ruleDescription: String,
    val sortDescription: String?,
    val viewType: FormViewType?,
    val sharingType: FormViewPermissionType?,
    val hasModifyPermission: Boolean,
    val formView: FormView
)
