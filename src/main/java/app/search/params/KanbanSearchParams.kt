/*
 * Holds the inputs of a Kanban board search: the query text plus the same form, view, user and app
 * data as the calendar variant, but with no date range.
 */
package app.search.params

import com.caltedor.android.model.AppUserMap
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.formview.FormView
import search.SearchInitializationInfo

/**
 * Each argument goes to SearchParams unchanged, and appUserMapList becomes the parent's
 * appUserMaps property.
 */
data class KanbanSearchParams(
    val userQuery: String,
    val form: UISchema,
    val searchInitializationInfo: SearchInitializationInfo,
    val selectedFormView: FormView,
    val userID: String,
    val isAdmin: Boolean,
    val appUserMapList: List<AppUserMap>?,
    val clientId: Long ,
    val appId :String
) : SearchParams(form,searchInitializationInfo,selectedFormView,userID, isAdmin,appUserMapList,clientId,appId)
