/*
 * Converts a FormView model into the FormViewServer payload, without the appId and creation type
 * that the local record carries.
 */
package app.di2

import app.base.toServerViewDefinition
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewServer
import com.caltedor.android.model.formview.FormViewTitle

object FormViewToServerMapper :  (FormView) -> FormViewServer {
    override fun invoke(view: FormView): FormViewServer {
        // The title is cast directly to FormViewTitle.Provided. A view with any other title
        // variant throws ClassCastException here, so only views with a provided title can be
        // mapped.
        return FormViewServer(
            id = view.id,
            typeId = view.typeId,
            title = (view.title as FormViewTitle.Provided).title,
            description = view.description,
            filterQuery = view.filterQuery,
            sortQuery = view.sortQuery,
            isDefaultView = view.isDefaultView,
            viewDefinition = view.viewDefinition.toServerViewDefinition(),
            formViewPermissions = view.formViewPermissions,
            permissionType = view.sharingType.value,
            createdBy = view.createdBy
        )
    }
}
