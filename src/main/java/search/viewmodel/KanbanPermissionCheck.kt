/*
 * Returns true only when permission is true and the view's definition type is FormViewType.Kanban.
 * A null view, definition or type yields false.
 */
package search.viewmodel

import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewType

internal object KanbanPermissionCheck : Function2<Boolean, FormView?, Boolean> {
    override fun invoke(permission: Boolean, view: FormView?): Boolean {
        return permission && (view?.viewDefinition?.viewType is FormViewType.Kanban)
    }
}
