/*
 * Hosts the entity search screen. The companion helpers pack launch parameters into Intent extras
 * under the keys defined here. onCreate reads them back through getDataIntent into one
 * SearchInitializationInfo, hands that to the view model and to a newly added
 * EntitySearchFragment, and shows or hides the toolbar depending on the purpose. The result starts
 * as cancelled and becomes OK only once onItemsChanged is called. The factory must be assigned
 * before onCreate first touches the view model.
 */
package com.caltedor.android.view.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import telsania.TelsaNiaViewModel
import app.ui.controls.ClickDispatcher
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.Location
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.view.search.fragment.EntitySearchFragment
import app.session.AppDataCache.AppIdentification
import app.base.ObserverDispatcher
import search.LinkedItemInfo
import search.ParentRecordInfo
import search.SearchInitializationInfo
import search.listeners.ItemSelectionListener
import search.viewmodel.SearchEntityViewModel
import java.util.HashMap

class SearchActivity : ThemeActivity(), ItemSelectionListener {
    /**
     * Must be assigned before viewModel is first read, at the observe call in onCreate. The
     * viewModels delegate calls this producer lazily, and reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created on first access and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    private val viewModel: SearchEntityViewModel by viewModels { factory }

    override fun getMode(): Int = ThemeCollection.ThemeData.MODE_VIEW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything else, so that leaving the screen without any change reports
        // RESULT_CANCELED to callers that launched it through startForResult or startFromFragment.
        setResult(Activity.RESULT_CANCELED)
        setContentView(R.layout.activity_search)
        val searchInfo = getDataIntent()
        // The observer is bound to this activity's lifecycle and is registered before initialize
        // runs.
        viewModel.schemaName.observe(this, ObserverDispatcher(
            this@SearchActivity))
        viewModel.initialize(searchInfo)
        // The fragment gets the unpacked fields of searchInfo as separate arguments. The tag lets
        // it be found later with findFragmentByTag.
        supportFragmentManager.commit {
            add(
                R.id.container,
                EntitySearchFragment.newInstance(
                    searchInfo.typeID,
                    searchInfo.type,
                    searchInfo.appIdentification.clientId,
                    searchInfo.appIdentification.appId,
                    searchInfo.linkedItemInfo?.recordID,
                    searchInfo.linkedItemInfo?.typeID,
                    searchInfo.linkedItemInfo?.displayName,
                    searchInfo.linkedItemInfo?.data,
                    searchInfo.filterQuery,
                    searchInfo.sortQuery,
                    searchInfo.dataMap,
                    searchInfo.browsedFromTypeId,
                    searchInfo.currentLocation,
                    searchInfo.isParentBiometricSearchMandatory,
                    searchInfo.isParentBarcodeSearchMandatory,
                    searchInfo.isSelsaRio,
                    searchInfo.mapConstraintData,
                    searchInfo.placeMarkerFieldName,
                    searchInfo.purpose,
                    searchInfo.menuViewTLayout,
                    searchInfo.disableFormViewOption,
                    searchInfo.searchFromParent,
                    searchInfo.parentRecordInfo
                ),
                "EntitySearchFragment"
            )
        }
        // Only the exact purpose "ToSelect" hides the toolbar. "ToView", a null menuName from
        // startForResult (which arrives as "") and any other value keep it visible.
        findViewById<LinearLayout>(R.id.toolbar).visibility = if (searchInfo.purpose == "ToSelect") View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.navBack).setOnClickListener(ClickDispatcher(this@SearchActivity))
    }

    /**
     * Rebuilds the launch parameters from the extras. Each missing extra falls back to a fixed
     * value: clientId 0, type 0, menuViewType 1, booleans false, and "" for the non-null strings.
     * Title, browsedFromTypeId, location, map data, marker data and parent stay null. The value
     * under KEY_SCHEMA_TYPE_ID is kept as languageId.
     */
    private fun getDataIntent(): SearchInitializationInfo {
        val clientId = intent.getLongExtra(KEY_CLIENTID, 0)
        val appId = intent.getStringExtra(KEY_APPID)?: ""
        val languageId = intent.getStringExtra(KEY_SCHEMA_TYPE_ID)?: ""
        val type = intent.getIntExtra(KEY_SCHEMA_TYPE, 0)
        val purpose = intent.getStringExtra(KEY_PURPOSE)?: ""
        val linkedItemId = intent.getStringExtra(KEY_LINKEDID)?: ""
        val linkedItemType = intent.getStringExtra(KEY_LINKEDTYPEID)?: ""
        val linkedItemValue = intent.getStringExtra(KEY_LINKEDVALUE)?: ""
        // If the extra is absent this is null. If it holds something other than a HashMap, the
        // cast throws ClassCastException. The key and value types are not checked at runtime.
        val additional = intent.getSerializableExtra(KEY_ADDITIONAL) as HashMap<String, Any>?
        val filterQuery = intent.getStringExtra(KEY_FILTER_QUERY) ?: ""
        val sortQuery = intent.getStringExtra(KEY_SORT_QUERY) ?: ""
        val dataMap = intent.getSerializableExtra(KEY_DATAMAP) as HashMap<String, Any>?
        val browsedFromTypeId = intent.getStringExtra(KEY_BROWSED_FROM_TYPE_ID)
        val currentLocation = intent.getParcelableExtra<Location>(KEY_CURRENT_LOCATION)
        // Defaults to 1, the same as listViewType in getIntentToSelect. startForResult and
        // startFromFragment never put this extra, so those launches always get 1.
        val menuViewType = intent.getIntExtra(KEY_MENUVIEWTYPE, 1)
        val parentBiometricSearchMandatory = intent.getBooleanExtra(KEY_P_BIOMETRIC_MANDATORY,
            false)
        val parentBarcodeSearchMandatory = intent.getBooleanExtra(KEY_P_BARCODE_MANDATORY, false)
        val parentNfcSearchMandatory = intent.getBooleanExtra(KEY_P_NFC_MANDATORY, false)
        // Stored under the key "isSelsaRio". Only startViewActivity and startForResult put it, so
        // the other launch paths read false.
        val selsaRio = intent.getBooleanExtra(KEY_READY_MODE, false)
        val mapConstraintData = intent.getSerializableExtra(key_MAP_CONSTRAINT_DATA) as TelsaNiaViewModel.MapConstraintData?
        val placeMarkerData = intent.getStringExtra(key_PLACE_MARKER_DATA)
        val title = intent.getStringExtra(KEY_TITLE)
        val appInfo = AppIdentification(clientId, appId)
        val searchFromParent = intent.getBooleanExtra(KEY_SEARCH_FROM_PARENT_ONLY, false)
        val disableFormView = intent.getBooleanExtra(KEY_DISABLE_FORMVIEW_MENU, false)
        val parentRecordInfo = intent.getParcelableExtra<ParentRecordInfo>(KEY_PARENT)
        // Always built, even when no linked extras were sent. In that case its three strings are
        // "" and its data is null.
        val linkedItemInfo = LinkedItemInfo(linkedItemId, linkedItemType, linkedItemValue, additional)
        return SearchInitializationInfo(
            appInfo,
            type,
            languageId,
            purpose,
            disableFormView,
            searchFromParent,
            parentRecordInfo,
            linkedItemInfo,
            filterQuery,
            sortQuery,
            dataMap,
            currentLocation,
            browsedFromTypeId,
            parentBiometricSearchMandatory,
            parentBarcodeSearchMandatory,
            parentNfcSearchMandatory,
            selsaRio,
            mapConstraintData,
            placeMarkerData,
            menuViewType,
            title
        )
    }

    /**
     * Any call switches the result to OK, whatever the value. Nothing here sets it back to
     * cancelled afterwards.
     */
    override fun onItemsChanged(value: String) {
        setResult(Activity.RESULT_OK)
    }

    /**
     * Keys declared public can be set by other code directly. The private ones can only be filled
     * through the helpers below, so for example the data map, the current location and the
     * browsed-from type reach this screen only through startFromFragment.
     */
    companion object {
        const val KEY_TITLE = "Title"
        const val KEY_PARENT = "Parent"
        const val KEY_SCHEMA_TYPE = "SchemaType"
        const val KEY_SCHEMA_TYPE_ID = "SchemaTypeId"
        const val KEY_CLIENTID = "ClientId"
        const val KEY_APPID = "AppId"
        const val KEY_PURPOSE = "Purpose"
        const val KEY_LINKEDID = "LinkedItemId"
        const val KEY_LINKEDVALUE = "LinkedItemValue"
        const val KEY_LINKEDTYPEID = "LinkedItemTypeId"
        const val KEY_ADDITIONAL = "Additional"
        const val KEY_MENUVIEWTYPE = "ListViewType"
        const val KEY_P_BARCODE_MANDATORY = "ParentBarcodeMandatory"
        const val KEY_P_BIOMETRIC_MANDATORY = "ParentBiometricMandatory"
        const val KEY_P_NFC_MANDATORY = "ParentNfcMandatory"
        const val KEY_FILTER_QUERY = "FilterQuery"
        const val KEY_SORT_QUERY = "SortQuery"
        private const val KEY_DATAMAP = "DataMap"
        private const val KEY_BROWSED_FROM_TYPE_ID = "BrowsedFromTypeId"
        private const val KEY_CURRENT_LOCATION = "CurrentLocation"
        private const val KEY_READY_MODE = "isSelsaRio"
        private const val key_MAP_CONSTRAINT_DATA = "MapConstraintData"
        private const val key_PLACE_MARKER_DATA = "PlaceMarkerData"
        private const val KEY_SEARCH_FROM_PARENT_ONLY = "SearchFromParent"
        private const val KEY_DISABLE_FORMVIEW_MENU = "DisableFormViewOption"

        /**
         * Builds the Intent but does not start it, so the caller decides how to launch it. Parent
         * and linked-item extras are put only when they are non-null, so a null argument makes
         * getDataIntent fall back to its defaults. For example, leaving linkedItemInfo null yields
         * a LinkedItemInfo of "", "", "" and null.
         */
        fun getIntentToSelect(
            context: Context,
            appIdentification: AppIdentification,
            typedID: String,
            type: Int = 0,
            purpose: String = "ToView",
            listViewType: Int = 1,
            disableFormViewOption: Boolean,
            searchFromParent: Boolean = false,
            parentRecordInfo: ParentRecordInfo? = null,
            linkedItemInfo: LinkedItemInfo? = null,
        ): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(KEY_CLIENTID, appIdentification.clientId)
            intent.putExtra(KEY_APPID, appIdentification.appId)
            intent.putExtra(KEY_SCHEMA_TYPE_ID, typedID)
            intent.putExtra(KEY_SCHEMA_TYPE, type)
            intent.putExtra(KEY_DISABLE_FORMVIEW_MENU, disableFormViewOption)
            intent.putExtra(KEY_SEARCH_FROM_PARENT_ONLY, searchFromParent)
            if (parentRecordInfo != null) {
                intent.putExtra(KEY_PARENT, parentRecordInfo)
            }
            if(linkedItemInfo != null) {
                intent.putExtra(KEY_LINKEDID, linkedItemInfo.recordID)
                intent.putExtra(KEY_LINKEDTYPEID, linkedItemInfo.typeID)
                intent.putExtra(KEY_LINKEDVALUE, linkedItemInfo.displayName)
                intent.putExtra(KEY_ADDITIONAL, linkedItemInfo.data)
            }
            intent.putExtra(KEY_PURPOSE, purpose)
            intent.putExtra(KEY_MENUVIEWTYPE, listViewType)
            return intent
        }

        /**
         * Starts the screen with a plain startActivity, so no result reaches the caller. Purpose
         * is fixed to "ToView". Null filter or sort queries are read back as "".
         */
        fun startViewActivity(
            context: Context,
            typeId: String,
            filterQuery: String?,
            sortQuery: String?,
            schemaType: Int,
            clientId: Long,
            appId: String,
            selsaRio: Boolean,
            listViewType: Int,
            title: String?
        ) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(KEY_SCHEMA_TYPE, schemaType)
            intent.putExtra(KEY_SCHEMA_TYPE_ID, typeId)
            intent.putExtra(KEY_CLIENTID, clientId)
            intent.putExtra(KEY_APPID, appId)
            intent.putExtra(KEY_FILTER_QUERY, filterQuery)
            intent.putExtra(KEY_SORT_QUERY, sortQuery)
            intent.putExtra(KEY_READY_MODE, selsaRio)
            intent.putExtra(KEY_PURPOSE, "ToView")
            intent.putExtra(KEY_MENUVIEWTYPE, listViewType)
            intent.putExtra(KEY_TITLE, title)
            context.startActivity(intent)
        }

        /**
         * Launches from the fragment, so the outcome, RESULT_OK once onItemsChanged has fired and
         * otherwise RESULT_CANCELED, arrives in that fragment's onActivityResult with requestCode.
         * menuName becomes the purpose, so "ToSelect" hides the toolbar.
         */
        fun startForResult(
            fragment: Fragment,
            typedID: String,
            filterQuery: String?,
            sortQuery: String?,
            biometricMandatory: Boolean = false,
            barcodeMandatory: Boolean = false,
            nfcMandatory: Boolean = false,
            type: Int,
            clientId: Long,
            appId: String?,
            selsaRio: Boolean,
            mapConstraintData: TelsaNiaViewModel.MapConstraintData?,
            menuName: String?,
            requestCode: Int,
        ) {
            val intent = Intent(fragment.context, SearchActivity::class.java)
            intent.putExtra(KEY_SCHEMA_TYPE_ID, typedID)
            intent.putExtra(KEY_SCHEMA_TYPE, type)
            intent.putExtra(KEY_CLIENTID, clientId)
            intent.putExtra(KEY_APPID, appId)
            // The filter and sort queries are always sent empty on this path
            intent.putExtra(KEY_FILTER_QUERY, null as String?)
            intent.putExtra(KEY_SORT_QUERY, null as String?)
            intent.putExtra(KEY_P_BIOMETRIC_MANDATORY, biometricMandatory)
            intent.putExtra(KEY_P_BARCODE_MANDATORY, barcodeMandatory)
            intent.putExtra(KEY_P_NFC_MANDATORY, nfcMandatory)
            intent.putExtra(KEY_READY_MODE, selsaRio)
            intent.putExtra(key_MAP_CONSTRAINT_DATA, mapConstraintData)
            intent.putExtra(KEY_PURPOSE, menuName)
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * The only helper that sends the data map, the browsed-from type and the current location.
         * It sends no mandatory flags and no "isSelsaRio" flag, so these read as false.
         */
        fun startFromFragment(
            fragment: Fragment,
            languageId: String,
            filterQuery: String?,
            sortQuery: String?,
            dataMap: HashMap<String, Any>?,
            browsedFromTypeId: String?,
            currentLocation: Location?,
            type: Int,
            clientId: Long,
            appId: String,
            menuName: String,
            requestCode: Int,
        ) {
            val intent = Intent(fragment.context, SearchActivity::class.java)
            intent.putExtra(KEY_SCHEMA_TYPE_ID, languageId)
            intent.putExtra(KEY_SCHEMA_TYPE, type)
            intent.putExtra(KEY_CLIENTID, clientId)
            intent.putExtra(KEY_APPID, appId)
            intent.putExtra(KEY_FILTER_QUERY, filterQuery)
            intent.putExtra(KEY_SORT_QUERY, sortQuery)
            intent.putExtra(KEY_DATAMAP, dataMap)
            intent.putExtra(KEY_BROWSED_FROM_TYPE_ID, browsedFromTypeId)
            intent.putExtra(KEY_CURRENT_LOCATION, currentLocation)
            intent.putExtra(KEY_PURPOSE, menuName)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

}
