/*
 * Holds the inputs of a calendar search: a pair of Dates and the query text, plus the form, view,
 * user, admin flag, user maps, client id and app id, which it passes on to SearchParams.
 */
package app.search.params

import com.caltedor.android.model.AppUserMap
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.formview.FormView
import java.util.Date
import search.SearchInitializationInfo

/**
 * As a data class, its equality, hashCode and copy cover all ten fields, dateRange included.
 */
data class CalendarSearchParams(
    val dateRange: Pair<Date, Date>,
    val userQuery: String,
    val form: UISchema,
    val searchInitializationInfo: SearchInitializationInfo,
    val selectedFormView: FormView,
    val userID: String,
    val isAdmin: Boolean,
    val appUserMapList: List<AppUserMap>?,
    val clientId: Long,
   val appId :String
) : SearchParams(form,searchInitializationInfo,selectedFormView,userID, isAdmin,appUserMapList,clientId,appId)
