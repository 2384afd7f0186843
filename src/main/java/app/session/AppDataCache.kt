package app.session

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.base.isClientSubscriptionActive
import app.privilege.findRecordRolePrivilege
import app.workflow.FieldKey
import app.workflow.Logger
import app.workflow.UIFieldMapper
import com.caltedor.android.R
import com.caltedor.android.model.App
import com.caltedor.android.model.AppConfiguration
import com.caltedor.android.model.AppUserMap
import com.caltedor.android.model.Client
import com.caltedor.android.model.DynamicFullMenuItem
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.Group
import com.caltedor.android.model.LocationInformationModel
import com.caltedor.android.model.MenuSettings
import com.caltedor.android.model.ParentChildRelation
import com.caltedor.android.model.RecordRolePrivilege
import com.caltedor.android.model.Role
import com.caltedor.android.model.RolePrivilege
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.User
import com.caltedor.android.model.UserPreferences
import com.caltedor.android.model.UserViewModel
import com.caltedor.android.model.VisibleField
import com.caltedor.android.model.dashboard.ChartSettings
import com.caltedor.android.model.storage.VimeoSettings
import com.caltedor.android.model.workflow.Workflow
import com.caltedor.android.model.LinkedItemData
import java.io.Serializable
import java.util.Locale
import java.util.UUID

/**
 * Singleton cache that holds:
 * - Current session data (user, clients, app, schema)
 * - All schema/field maps keyed by AppIdentification
 */
object AppDataCache {

    // ── App identification ─────────────────────────────────────────────────────

    data class AppIdentification(
        val clientId: Long,
        val appId: String
    ) : Serializable, Parcelable {
        /**
         * Read order must match writeToParcel: the Long first, then the String. A null appId in
         * the parcel throws here.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!
        )

        /**
         * Write order is the contract with the Parcel constructor; reordering these two calls
         * corrupts restored keys.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(clientId)
            parcel.writeString(appId)
        }

        override fun describeContents(): Int = 0

        /**
         * Android finds the creator through the static CREATOR field, so the companion must keep
         * this name.
         */
        companion object CREATOR : Parcelable.Creator<AppIdentification> {
            override fun createFromParcel(parcel: Parcel): AppIdentification {
                return AppIdentification(parcel)
            }

            override fun newArray(size: Int): Array<AppIdentification?> {
                return arrayOfNulls(size)
            }
        }
    }


    // ── Session-level state
    /** Random ID generated once when this object is created. */
    var sessionId: String = UUID.randomUUID().toString()

    var pendingToken:          String? = null
    var currentClient:         Client? = null
    var currentUser:           User? = null
    var currentApp:            App? = null
    var lastSelectedId:        String? = null
    var locationInfo:          LocationInformationModel? = null
    var currentSchema:         UISchema? = null
    var vimeoSettings:         VimeoSettings? = null
    val converter = UIFieldMapper()

    val chipColors  = HashMap<String, Int>()


    /** Current identity key derived from [currentClient] + [currentApp]. */
    val currentAppIdentification: AppIdentification
        get() = AppIdentification(currentClient?.id ?: 0L, currentApp?.id.orEmpty())

    /**
     * Uppercased with a fixed locale so the comparison below does not depend on the device
     * language.
     */
    val biometricModuleName: String? get() = currentApp?.biometricModuleName?.uppercase(Locale.ENGLISH)

    /** Icon resource for the current biometric module. */
    val biometricIconRes: Int get() =  if (biometricModuleName == "FINGERPRINT") R.drawable.fingerprint else R.drawable.facescanner

    /** The preferences cached for the current app, or null when none are cached. */
    @Suppress("UNCHECKED_CAST")
    fun getUserPreferences(): MutableList<UserPreferences>? =
        userPreferencesMap[currentAppIdentification] as? MutableList<UserPreferences>

    /** Falls back to [currentAppIdentification] when [appIdentification] is null. */
    fun isScheduledEnabled(appIdentification: AppIdentification?): Boolean =
        menuSettingsMap[appIdentification ?: currentAppIdentification]?.scheduledEnabled ?: false
    /**
     * A missing app or a null flag both count as disabled.
     */
    val isSpoofDetectionEnabled: Boolean  get() = currentApp?.spoofDetectionEnabled == true
    /**
     * False when no menu settings are cached for the current key.
     */
    val isDashboardEnabled: Boolean get() = menuSettingsMap[currentAppIdentification]?.dashboardEnabled ?: false

    // ── APPLY HELPERS ─────────────────────────────────────────────────────────

    /**
     * Populates [currentUser], [currentClient], [currentApp].
     * Does NOT clear schema maps.
     */
    fun applyUserViewModel(userViewModel: UserViewModel) {
        currentUser = userViewModel

        val clients = userViewModel.clients
        currentClient = when {
            clients.isNullOrEmpty() -> null
            // A single client is used whether or not it is marked selected; with several, the
            // first selected one wins, and none selected yields null.
            clients.size == 1       -> clients[0]
            else                    -> clients.firstOrNull { it.isSelected }
        }

        // The app is always taken from the first client, even when several clients exist and
        // another one was chosen as currentClient; null when that client's subscription is
        // inactive or it has no apps list.
        currentApp = if (!clients.isNullOrEmpty() && clients[0].isClientSubscriptionActive()) {
            clients[0].apps?.get(0)
        } else null
    }

    /**
     * Wipes all cached schema data, [lastSelectedId] and [currentSchema].
     */
    fun clearAll() {
        // Session state
        lastSelectedId = null

        // Schema maps
        appConfigurationMap.clear()
        // Not every map is cleared here: schemaCacheMap, secondaryUiFieldMap, schemaPathMap,
        // uiFieldFlatListMap, defaultMap and uiSchemaMap's siblings listed below keep their
        // entries, as do the session fields other than lastSelectedId and currentSchema.
        dynamicMenuItemsMap.clear()
        dynamicFullMenuMap.clear()
        dynamicMenuItemMap.clear()
        dynamicMenuMap.clear()
        userPreferencesMap.clear()
        roleMap.clear()
        appUserMap.clear()
        rolePrivilegeMap.clear()
        recordRolePrivilegeMap.clear()
        uiSchemaListMap.clear()
        workflowMap.clear()
        uiSchemaMap.clear()
        uiSchemaNestedMap.clear()
        visibleFieldMap.clear()
        uiFieldNestedMap.clear()
        uiFieldListByType.clear()
        nestedUiFieldMap.clear()
        uiFieldStringMap.clear()
        uiFieldFlatMap.clear()
        chartSettingsMap.clear()
        groupMap.clear()
        uiFieldMap.clear()
        menuSettingsMap.clear()
        parentChildMap.clear()
        // Touching each lazy map here creates it if it was never used, so clearing is always
        // non-null.
        flagMap.clear()

        currentSchema  = null

        Logger.debug("GlobalCache", "App data cleared")
    }

    fun getChipColor(context: Context, key: String): Int {
        chipColors[key]?.let { return it }
        val colors = context.resources.getIntArray(R.array.chips_color)
        // Colours are handed out in order of first request and wrap around, so with 8 colours the
        // 9th new key reuses the first colour. Once assigned, a key keeps its colour until the
        // process ends, since clearAll leaves chipColors alone.
        val color = colors[chipColors.size % colors.size]
        chipColors[key] = color
        return color
    }

    /**
     * Returns a copy of the field map for a schema, plus one field built from
     * each of its parent schemas (stored under that field's name).
     */
    fun getMergedUiFields(appIdentification: AppIdentification, typeID: String): HashMap<String, UIField> {
        // Copies the outer field map so adding parent fields below never changes the cached map
        // for this schema.
        val merged: HashMap<String, UIField> = HashMap(uiFieldMap[appIdentification]?.get(typeID) ?: HashMap())
        uiSchemaMap[appIdentification]?.get(typeID)?.parentSchemas?.forEach { parentId ->
            val parentSchema = uiSchemaMap[appIdentification]?.get(parentId) ?: return@forEach
            val parentField = converter.toUIField(FieldKey.SchemaKey(parentSchema))
            // A parent field whose name matches an existing field replaces it in the copy.
            merged[parentField.name] = parentField
        }
        return merged
    }

    /**
     * A null key yields a null list for the lookup rather than falling back to the current app.
     */
    fun getRecordRolePrivilege(typeID: String, appIdentification: AppIdentification?): RecordRolePrivilege? =
        findRecordRolePrivilege(appIdentification?.let { recordRolePrivilegeMap[it] }, typeID)

    // ── ALL SCHEMA / FIELD MAPS ────────────────────────────────────────────────
    // Keys of outer map: AppIdentification (client + app combination).

    // Per-app metadata maps
    val appConfigurationMap    by lazy { HashMap<AppIdentification, AppConfiguration>() }
    val menuSettingsMap        by lazy { HashMap<AppIdentification, MenuSettings>() }
    val parentChildMap         by lazy { HashMap<AppIdentification, List<ParentChildRelation>>() }
    val dynamicMenuItemsMap    by lazy { HashMap<AppIdentification, List<DynamicMenuItem>>() }
    val dynamicFullMenuMap     by lazy { HashMap<AppIdentification, List<DynamicFullMenuItem>>() }
    val dynamicMenuItemMap     by lazy { HashMap<AppIdentification, List<DynamicMenuItem>>() }
    val dynamicMenuMap         by lazy { HashMap<AppIdentification, List<DynamicMenuItem>>() }
    val userPreferencesMap     by lazy { HashMap<AppIdentification, MutableList<UserPreferences>>() }
    val roleMap                by lazy { HashMap<AppIdentification, List<Role>>() }
    val appUserMap             by lazy { HashMap<AppIdentification, List<AppUserMap>>() }
    val rolePrivilegeMap       by lazy { HashMap<AppIdentification, List<RolePrivilege>>() }
    val recordRolePrivilegeMap by lazy { HashMap<AppIdentification, List<RecordRolePrivilege>>() }
    val workflowMap            by lazy { HashMap<AppIdentification, List<Workflow>>() }
    val chartSettingsMap       by lazy { HashMap<AppIdentification, List<ChartSettings>>() }

    // Schema-level maps  (AppIdentification → schemaId → data)
    val schemaCacheMap         by lazy { HashMap<AppIdentification, HashMap<String, UISchema>>() }
    val groupMap               by lazy { HashMap<AppIdentification, HashMap<String, ArrayList<Group>>>() }
    val uiFieldMap             by lazy { HashMap<AppIdentification, HashMap<String, HashMap<String, UIField>>>() }
    val secondaryUiFieldMap    by lazy { HashMap<AppIdentification, HashMap<String, ArrayList<UIField>>>() }
    /**
     * Keyed only by string, not by AppIdentification, so entries from different apps share this
     * map.
     */
    val uiFieldListByType      by lazy { HashMap<String, ArrayList<UIField>>() }
    val nestedUiFieldMap       by lazy { HashMap<AppIdentification, HashMap<String, ArrayList<UIField>>>() }
    val uiFieldFlatMap         by lazy { HashMap<AppIdentification, HashMap<String, ArrayList<UIField>>>() }
    /**
     * Also keyed only by string, shared across apps.
     */
    val uiFieldStringMap       by lazy { HashMap<String, ArrayList<UIField>>() }
    val schemaPathMap          by lazy { HashMap<AppIdentification, HashMap<String, HashMap<String, HashMap<String, ArrayList<String>>>>>() }
    val uiFieldFlatListMap     by lazy { HashMap<AppIdentification, HashMap<String, ArrayList<UIField>>>() }
    val visibleFieldMap        by lazy { HashMap<AppIdentification, HashMap<String, HashMap<String, ArrayList<VisibleField>>>>() }
    val uiSchemaNestedMap      by lazy { HashMap<AppIdentification, HashMap<String, UISchema>>() }

    val uiSchemaMap            by lazy { HashMap<AppIdentification, HashMap<String, UISchema>>() }

    val uiSchemaListMap        by lazy { HashMap<AppIdentification, List<UISchema>>() }
    val defaultMap             by lazy { HashMap<AppIdentification, HashMap<String, ArrayList<LinkedItemData>>>() }
    val flagMap                by lazy { HashMap<AppIdentification, Boolean>() }
    val uiFieldNestedMap       by lazy { HashMap<AppIdentification, HashMap<String, ArrayList<UIField>>>() }
}
