/*
 * Converts a FormView model into the FormViewLocal record stored on the device, turning typed
 * fields into their stored forms.
 */
package app.di2

import app.base.toServerViewDefinition
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewLocal
import com.caltedor.android.model.formview.FormViewTitle

object FormViewToLocalMapper :  (FormView) -> FormViewLocal{
    override fun invoke(view: FormView): FormViewLocal {
        // The title is kept only when it is FormViewTitle.Provided; any other variant is stored as
        // null. sharingType and creationType are stored as their value codes. viewDefinition goes
        // through the same toServerViewDefinition used for the server mapper.
        return FormViewLocal(
            id = view.id,
            typeId = view.typeId,
            appId = view.appId,
            title = if(view.title is FormViewTitle.Provided) (view.title as FormViewTitle.Provided).title else null,
            description = view.description,
            filterQuery = view.filterQuery,
            sortQuery = view.sortQuery,
            isDefaultView = view.isDefaultView,
            viewDefinition = view.viewDefinition.toServerViewDefinition(),
            formViewPermissions = view.formViewPermissions,
            createdBy = view.createdBy,
            permissionType = view.sharingType.value,
            createdType = view.creationType.value
        )
    }
}
