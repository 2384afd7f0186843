/*
 * Base type for the per-screen search parameters.
 */
package app.search.params

import com.caltedor.android.model.AppUserMap
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.formview.FormView
import search.SearchInitializationInfo

/**
 * Sealed, so a when over SearchParams can be exhaustive; only appUserMaps is stored as a property
 * here.
 */
sealed class SearchParams(
    form: UISchema,
    searchInitInfo: SearchInitializationInfo,
    selectedFormView: FormView,
    userId: String,
    isAdmin: Boolean,
    val appUserMaps: List<AppUserMap>?, clientId: Long, appId:String
)
