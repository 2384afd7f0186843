/*
 * Bundles the inputs for a details view into one value: the app identity, the form schema and
 * style, the record and user, privileges and permissions, and per-key maps of thumbnails, child
 * form records, child counts and section expansion state.
 */
package app.details

import app.event.Result
import app.form.RecordModifyPermissions
import app.session.AppDataCache
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Group
import com.caltedor.android.model.LinkedItem
import com.caltedor.android.model.LinkedItemData
import com.caltedor.android.model.RecordRolePrivilege
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.styles.DetailStyle
import com.caltedor.android.model.thumbnail.ThumbnailInfo

/**
 * Because this is a data class, equals and hashCode use all 17 properties, and copy() is shallow,
 * so a copy shares the same HashMap and ArrayList instances as the original.
 */
data class ParamDetailsView(
    val appIdentification: AppDataCache.AppIdentification,
    val schema: UISchema?,
    val formDetailsStyle: DetailStyle,
    val loadTabs: Boolean,
    val needToAddBottomEmptyView: Boolean,
    val record: PagingItem?,
    val user: PagingItem?,
    val recordRolePrivilege: RecordRolePrivilege?,
    val groups: ArrayList<Group>,
    val permissions: RecordModifyPermissions?,
    val thumbInfoList: HashMap<String, Result<ThumbnailInfo>>,
    val permittedChildForms: ArrayList<UISchema>?,
    val childItemCounts: HashMap<String, Any?>?,
    val formRecords: HashMap<String, Result<ArrayList<PagingItem>>?>,
    val sectionExpandedData: HashMap<String, Boolean>,
    val linkedForms: ArrayList<LinkedItemData>?,
    val linkedFormsInformation: ArrayList<LinkedItem>?
)
