/*
 * Describes a form schema read by Gson from server JSON. The primary constructor takes the id and
 * type, and every other value is a mutable property that Gson fills by its SerializedName key. The
 * copy constructor and copyList build new schemas from existing ones. The title is stored raw in
 * _title, written through setTitle and read through a getter that turns null or blank into an
 * empty string.
 */
package com.caltedor.android.model

import com.caltedor.android.model.details.OverviewConfiguration
import com.caltedor.android.model.details.OverviewConfigurationServer
import com.caltedor.android.model.styles.SchemaStyle
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Because this is a data class, equals, hashCode, toString and copy() use only id and type. Two
 * schemas with the same id and type compare equal even if their fields differ, and copy() leaves
 * every body property at its initial value.
 */
data class UISchema(
    @SerializedName("Id") val id: String,
    @SerializedName("Type") val type: Int
) {
    @SerializedName("GlobalFormId")
    var globalFormId: String? = null

    @SerializedName("Fields")
    var fields: ArrayList<UIField>? = null

    @SerializedName("ClientId")
    var clientId: Long = 0

    @SerializedName("AppId")
    var appId: String? = null

    @SerializedName("Title")
    private var _title: String? = null

    @SerializedName("IsCustomType")
    var isCustom: Boolean = false

    @SerializedName("HasBiometric")
    var isBiometricEnabled: Boolean = false

    @SerializedName("ProfilePicRequired")
    var isImageAvailable: Boolean = false

    var displayImageFieldName: String? = null
    var hasDisplayImage: Boolean = false
    @SerializedName("IsPhotoTabRequired")
    var hasPhotoTab: Boolean = false

    @SerializedName("IsFileTabRequired")
    var hasDocumentTab: Boolean = false

    @SerializedName("RelatedSchemas")
    var relatedSchemas: ArrayList<String>? = null
    var parentSchemas: ArrayList<String>? = null
    var childSchemas: ArrayList<String>? = null

    @SerializedName("Pivot")
    var isPivotType: Boolean = false

    @SerializedName("LoadByPivot")
    var isLoadByPivot: Boolean = false

    @SerializedName("IsQueueType")
    var isQueueType: Boolean = false

    @SerializedName("QueueSize")
    var queueSize: Int = 0

    @SerializedName("IsCreatedByVisible")
    var isCreatedByVisible: Boolean = false

    @SerializedName("IsCreatedDateVisible")
    var isCreatedDateVisible: Boolean = false

    @SerializedName("StatusEditable")
    var statusEditable: Boolean = false

    @SerializedName("DataFilterApplicable")
    var dataFilterApplicable: Boolean = false

    @SerializedName("SharingType")
    var sharingType: Int = 0

    @SerializedName("SharingMode")
    var sharingMode: Int = 0

    @SerializedName("IsDefaultUser")
    var isDefaultUser: Boolean = false

    @SerializedName("BiometricIdentificationRequired")
    var biometricIdentificationRequired: Boolean = false

    @SerializedName("IsAutoSaveEnabled")
    var isAutoSaveEnabled: Boolean = false

    /**
     * The type is nullable even though the property starts at SchemaStyle.DEFAULT, so readers must
     * still handle a null style.
     */
    @SerializedName("Style")
    var style: SchemaStyle? = SchemaStyle.DEFAULT

    @SerializedName("LayoutMapFieldLastIndex")
    var layoutMapFieldLastIndex: Int = 0

    @SerializedName("HasLayoutMap")
    var hasLayoutMap: Boolean = false

    @SerializedName("PlaceMarkerFieldLastIndex")
    var placeMarkerFieldLastIndex: Int = 0

    @SerializedName("IsOwner")
    var isOwner = false

    @SerializedName("OwnerAppId")
    var ownerAppId: String? = null

    @SerializedName("RecordDetailsLayoutForMobile")
    var detailsStyleEnum: Int = 0

    @SerializedName("OverviewLayoutConfiguration")
    var overviewConfigurationServer: OverviewConfigurationServer? = null

    var overviewConfiguration: OverviewConfiguration? = null

    /**
     * Copies another schema property by property. globalFormId, overviewConfigurationServer and
     * overviewConfiguration are not assigned here and stay null in the result.
     */
    constructor(item: UISchema) : this(item.id, item.type) {
        fields = UIField.copyList(item.fields)
        clientId = item.clientId
        appId = item.appId
        // This reads the source's title getter, not its raw _title, so a null or blank source
        // title such as "  " is stored here as "".
        _title = item.title
        isCustom = item.isCustom
        isBiometricEnabled = item.isBiometricEnabled
        isImageAvailable = item.isImageAvailable

        displayImageFieldName = item.displayImageFieldName
        hasDisplayImage = item.hasDisplayImage
        hasPhotoTab = item.hasPhotoTab
        hasDocumentTab = item.hasDocumentTab
        // These three lists are assigned by reference, so the copy and the source share them.
        // Adding an entry to relatedSchemas on one also shows up on the other.
        relatedSchemas = item.relatedSchemas
        parentSchemas = item.parentSchemas
        childSchemas = item.childSchemas
        isPivotType = item.isPivotType
        isLoadByPivot = item.isLoadByPivot
        isQueueType = item.isQueueType
        queueSize = item.queueSize
        isCreatedByVisible = item.isCreatedByVisible
        isCreatedDateVisible = item.isCreatedDateVisible
        statusEditable = item.statusEditable
        dataFilterApplicable = item.dataFilterApplicable
        sharingType = item.sharingType
        sharingMode = item.sharingMode
        isDefaultUser = item.isDefaultUser
        biometricIdentificationRequired = item.biometricIdentificationRequired
        isAutoSaveEnabled = item.isAutoSaveEnabled
        // The style object is shared with the source in the same way, not duplicated.
        style = item.style
        layoutMapFieldLastIndex = item.layoutMapFieldLastIndex
        hasLayoutMap = item.hasLayoutMap
        placeMarkerFieldLastIndex = item.placeMarkerFieldLastIndex
        isOwner = item.isOwner
        ownerAppId = item.ownerAppId
        detailsStyleEnum = item.detailsStyleEnum
    }

    /**
     * Stores the value exactly as given, including null or blank. Normalising happens only when
     * title is read.
     */
    fun setTitle(value: String?) {
        _title = value
    }

    /**
     * Returns _title unchanged when it contains any non-whitespace character, otherwise "". For
     * example, null and "  " both give "", while " A " gives " A " with its spaces kept.
     */
    val title: String
        get() = if (_title != null && _title!!.trim() != "") {
            _title!!
        } else ""

    companion object {
        /**
         * Returns null for a null input and a new empty list for an empty one. Each element goes
         * through the copy constructor in order, so the result is always a different list object
         * from the input.
         */
        fun copyList(list: List<UISchema>?): ArrayList<UISchema>? {
            if (list == null) return null
            val res: ArrayList<UISchema> = ArrayList<UISchema>()
            for (uiSchema in list) {
                res.add(UISchema(uiSchema))
            }
            return res
        }
    }
}
