/*
 * Converts form views between three shapes: the server's, the stored row and the domain model.
 * FormViewMappers only forwards each call to a function given to its constructor, which defaults
 * to the mapper objects here and in app.di2. A caller can replace any one of these conversions. A
 * view from the server goes server to local through FormViewServerToLocalMapper and is read back
 * local to domain, where the nested view definition is rebuilt by toViewDefinition.
 */
package app.formview2

import app.di2.FormViewToLocalMapper
import app.di2.FormViewToServerMapper
import com.caltedor.android.model.SortingType
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewCreationType
import com.caltedor.android.model.formview.FormViewLocal
import com.caltedor.android.model.formview.FormViewPermissionType
import com.caltedor.android.model.formview.FormViewServer
import com.caltedor.android.model.formview.FormViewTitle
import com.caltedor.android.model.formview.FormViewType
import com.caltedor.android.model.formview.SortDefinition
import com.caltedor.android.model.formview.ViewDefinition
import com.caltedor.android.model.formview.ViewDefinitionServer

/**
 * Maps form views between the server shape, the stored (local) row and the domain model the
 * screens use.
 */
class FormViewMappers(
    private val localToDomain: (FormViewLocal, Boolean) -> FormView = FormViewLocalToDomainMapper,
    private val serverToLocal: (FormViewServer, String) -> FormViewLocal = FormViewServerToLocalMapper,
    private val domainToServer: (FormView) -> FormViewServer = FormViewToServerMapper,
    private val domainToLocal: (FormView) -> FormViewLocal = FormViewToLocalMapper
) {
    /**
     * isSelected is not part of the stored row, so the caller supplies it for each mapping.
     */
    fun mapLocalToDomain(local: FormViewLocal, isSelected: Boolean): FormView = localToDomain(local, isSelected)

    fun mapServerToLocal(server: FormViewServer, appId: String): FormViewLocal = serverToLocal(server, appId)

    fun mapDomainToServer(formView: FormView): FormViewServer = domainToServer(formView)

    fun mapDomainToLocal(formView: FormView): FormViewLocal = domainToLocal(formView)
}

/** A stored row as a domain view; a row without a title is a local view. */
object FormViewLocalToDomainMapper : (FormViewLocal, Boolean) -> FormView {
    /**
     * A null title becomes LocalView and a null definition becomes the empty one. The stored
     * permission and creation codes are turned into types with get.
     */
    override fun invoke(local: FormViewLocal, isSelected: Boolean): FormView = FormView(
        id = local.id,
        typeId = local.typeId,
        appId = local.appId,
        title = local.title?.let { FormViewTitle.Provided(it) } ?: FormViewTitle.LocalView,
        description = local.description,
        filterQuery = local.filterQuery,
        sortQuery = local.sortQuery,
        isDefaultView = local.isDefaultView,
        viewDefinition = local.viewDefinition?.toViewDefinition() ?: ViewDefinition.emptyViewDefinition,
        formViewPermissions = local.formViewPermissions,
        sharingType = FormViewPermissionType.get(local.permissionType),
        createdBy = local.createdBy,
        isSelected = isSelected,
        creationType = FormViewCreationType.get(local.createdType)
    )
}

/** A view the server sent, stored for the given app; server views are global. */
object FormViewServerToLocalMapper : (FormViewServer, String) -> FormViewLocal {
    /**
     * The app id comes from the argument, not from the server record, and createdType is always
     * set to Global, whatever the server sent.
     */
    override fun invoke(server: FormViewServer, appId: String): FormViewLocal = FormViewLocal(
        id = server.id,
        typeId = server.typeId,
        appId = appId,
        title = server.title,
        description = server.description,
        filterQuery = server.filterQuery,
        sortQuery = server.sortQuery,
        isDefaultView = server.isDefaultView,
        viewDefinition = server.viewDefinition,
        formViewPermissions = server.formViewPermissions,
        createdBy = server.createdBy,
        permissionType = server.permissionType,
        createdType = FormViewCreationType.Global.value
    )
}

/** The server's view definition as the domain one; the pivot field applies to Kanban and calendar views. */
fun ViewDefinitionServer.toViewDefinition(): ViewDefinition = ViewDefinition(
    viewType = when (viewType) {
        // List and Chart are matched on their own code values, while Kanban and calendar are
        // matched on the literal codes 2 and 3. Any other code is kept inside Unknown.
        FormViewType.List.value -> FormViewType.List
        // A Kanban view without a pivot field gets an empty one, so fieldNameOf returns "" for it
        // rather than null.
        2 -> FormViewType.Kanban(pivotField.orEmpty())
        // A calendar view without a pivot field is built with the Calender constructor that takes
        // no argument.
        3 -> pivotField?.let { FormViewType.Calender(it) } ?: FormViewType.Calender()
        FormViewType.Chart.value -> FormViewType.Chart
        else -> FormViewType.Unknown(viewType)
    },
    filterConfiguration = filterConfiguration,
    sortConfiguration = sortConfiguration.orEmpty().mapTo(ArrayList()) { SortDefinition(it.field, SortingType.get(it.sorting)) },
    fields = fields
)
