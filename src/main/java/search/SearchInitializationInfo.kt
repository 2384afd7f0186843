/*
 * Bundles the settings a search screen starts from: app, record type, purpose, parent and linked
 * records, filter and sort queries, location, mandatory parent search modes and map constraints.
 */
package search

import telsania.TelsaNiaViewModel
import app.session.AppDataCache
import com.caltedor.android.model.Location

/**
 * Only parentRecordInfo is var, so the parent record can be replaced on an existing instance;
 * every other value is fixed at construction.
 */
data class SearchInitializationInfo(
	val appIdentification: AppDataCache.AppIdentification,
	val type: Int,
	val typeID: String,
	val purpose: String,
	val disableFormViewOption: Boolean,
	val searchFromParent: Boolean,
	var parentRecordInfo: ParentRecordInfo?,
	val linkedItemInfo: LinkedItemInfo?,
	val filterQuery: String?,
	val sortQuery: String?,
	val dataMap: HashMap<String, Any>?,
	val currentLocation: Location?,
	val browsedFromTypeId: String?,
	val isParentBiometricSearchMandatory: Boolean,
	val isParentBarcodeSearchMandatory: Boolean,
	val isParentNfcSearchMandatory: Boolean,
	val isSelsaRio: Boolean,
	val mapConstraintData: TelsaNiaViewModel.MapConstraintData?,
	val placeMarkerFieldName: String?,
	val menuViewTLayout: Int,
	val title: String?
)
