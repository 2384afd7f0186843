/*
 * Builds an auto-created, private, unselected form view for a record key, choosing a list,
 * calendar or Kanban layout by the key's subtype. Every branch fills the same fields and differs
 * only in the fixed id, the title and the view definition. Description, filter and sort are always
 * left empty.
 */
package app.workflow

import com.caltedor.android.model.formview.FormPermissionServer
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewCreationType
import com.caltedor.android.model.formview.FormViewPermissionType
import com.caltedor.android.model.formview.FormViewTitle
import com.caltedor.android.model.formview.FormViewType
import com.caltedor.android.model.formview.ViewDefinition

/**
 * It holds no state, so one instance can serve any number of calls.
 */
class FormViewFactory : FormViewResolver {
    /**
     * The when has no else branch, so it must cover every RecordKey subtype. In each branch typeId
     * and createdBy are asserted non-null, so a key missing either one throws NullPointerException
     * instead of producing a view.
     */
    override fun resolveFormView(recordKey: RecordKey): FormView {
        return when (recordKey) {
            is RecordKey.CreatedRecordKey -> {
                // A created-record key yields a list view titled DefaultList.
                FormView(
                    id = "65da795e-a2ef-4c4f-bccf-a3020ee2cc9d",
                    typeId = recordKey.typeId!!,
                    appId = recordKey.appId,
                    title = FormViewTitle.DefaultList,
                    description = null,
                    filterQuery = null,
                    sortQuery = null,
                    isSelected = false,
                    viewDefinition = ViewDefinition(FormViewType.List),
                    formViewPermissions = arrayListOf(
                        FormPermissionServer(1)
                    ),
                    createdBy = recordKey.createdBy!!,
                    isDefaultView = false,
                    sharingType = FormViewPermissionType.Private,
                    creationType = FormViewCreationType.AutoCreated
                )
            }
            is RecordKey.AppRecordKey -> {
                // An app key yields a calendar view built from a default-constructed Calender type
                // and titled DefaultCal.
                FormView(
                    id = "b72057dd-e789-4863-bf34-26447b34305b",
                    typeId = recordKey.typeId!!,
                    appId = recordKey.appId,
                    title = FormViewTitle.DefaultCal,
                    description = null,
                    filterQuery = null,
                    sortQuery = null,
                    isSelected = false,
                    viewDefinition = ViewDefinition(FormViewType.Calender()),
                    formViewPermissions = arrayListOf(FormPermissionServer(1)),
                    createdBy = recordKey.createdBy!!,
                    isDefaultView = false,
                    sharingType = FormViewPermissionType.Private,
                    creationType = FormViewCreationType.AutoCreated
                )
            }
            is RecordKey.PivotRecordKey -> {
                // A pivot key yields a Kanban view built from the key's pivotField, which is the
                // only branch that reads extra data from the key.
                FormView(
                    id = "cf96af71-913b-4326-acfc-bfa53475770e",
                    typeId = recordKey.typeId!!,
                    appId = recordKey.appId,
                    title = FormViewTitle.DefaultKanban,
                    description = null,
                    filterQuery = null,
                    sortQuery = null,
                    isSelected = false,
                    viewDefinition = ViewDefinition(FormViewType.Kanban(recordKey.pivotField)),
                    formViewPermissions = arrayListOf(FormPermissionServer(1)),
                    createdBy = recordKey.createdBy!!,
                    isDefaultView = false,
                    sharingType = FormViewPermissionType.Private,
                    creationType = FormViewCreationType.AutoCreated
                )
            }
        }
    }
}
