package app.search

import app.workflow.MessageParcel
import app.workflow.QueryFormatter
import com.caltedor.android.model.AppUserMap
import com.caltedor.android.model.Location
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.formview.FormViewTypeValue

/**
 * Parameters needed to perform a search with a filter.
 *
 * @param uiSchema for which the request is being made
 * @param searchQuery text entered in the search field
 * @param filerQuery filter query of the search
 * @param browsedFromType uiSchema from which the search is browsed
 * @param dataMap field values passed along with the search
 * @param location current location if it is already available
 * @param linkedItemId id of the linked item
 * @param isQueueType indicates if the button is a queue type one
 * @param isBarCodeSearch true if the search is made with a bar code
 * @param isNfcSearch true if the search is made with NFC data
 * @param userID id of the currently logged in user
 * @param hasAdminRole true if the user has the admin role
 * @param paramFormViewFilter it carries form view filter data for the selected view
 * @param selectedFormViewTypeValue it contains currently selected form view type
 * @param searchFromParent true if sub list is loaded from parent form otherwise false
 * @param parentRecordId is the id of parent record
 * @param appUserMapList is the list of AppUserMap
 * @param placeMarkerFieldName name of the place marker field
 * @param queryCreator contains the query creator object
 * @param nfcData NFC data used for the search
 */
data class ParamSearchQueryWithFilter(
    val uiSchema: UISchema?,
    val searchQuery: String?,
    val filerQuery: String?,
    val browsedFromType: UISchema?,
    val dataMap: HashMap<String, Any>?,
    val location: Location?,
    val linkedItemId: String?,
    val isQueueType: Boolean,
    val isBarCodeSearch: Boolean,
    val isNfcSearch: Boolean,
    val userID: String,
    val hasAdminRole: Boolean,
    val paramFormViewFilter: ParamFormViewFilter?,
    val selectedFormViewTypeValue: FormViewTypeValue?,
    val searchFromParent: Boolean,
    val parentRecordId: String?,
    val appUserMapList: List<AppUserMap>?,
    val placeMarkerFieldName: String?,
    val queryCreator: QueryFormatter,
    val nfcData: MessageParcel?
) : SearchQueryBase()
