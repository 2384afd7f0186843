/*
 * Holds the arguments for opening a search screen for one type.
 */
package app.details.viewmodel

import app.session.AppDataCache
import search.LinkedItemInfo
import search.ParentRecordInfo

/**
 * Only the app identification and typeID are required. Flags default to false, and parent,
 * linked-item, filter and sort default to null.
 */
data class ParamSearchActivity(val appIdentification: AppDataCache.AppIdentification,
                               val typeID: String,
                               val disableFormViewOption: Boolean=false,
                               val searchFromParent : Boolean = false,
                               val parentRecord: ParentRecordInfo? = null,
                               val linkedItemInfo: LinkedItemInfo? = null,
                               val filterQuery : String? = null,
                               val sortQuery : String? = null)
