/*
 * Packs a record's id, schema type and id, display name, picture and extra data into a Parcelable
 * so it can be passed between Android components. The companion's get builds one from a
 * ParamSaveRecord. The id, name and picture come from its data map, and the schema fields come
 * from its uiSchema. If the data map has no picture, the first cloud file under the schema's
 * display-image field is used instead. Fields are read back from a parcel by position, so
 * writeToParcel and the Parcel constructor must always use the same order.
 */
package com.caltedor.android.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.form.ParamSaveRecord
import app.ui.util.buildDisplayName
import app.ui.util.getEntityProfilePicture
import app.ui.util.getRecordId
import app.workflow.asRecord

data class RecordViewItem(
    val recordID: String?,
    val schemaType: Int = 0,
    val schemaTypeId: String?,
    val displayName: String? = null,
    val displayPicture: String? = null,
    val additionalData: HashMap<String, Any>? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; additionalData travels as one
     * Serializable map, so every value in it must be Serializable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as HashMap<String, Any>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recordID)
        parcel.writeInt(schemaType)
        parcel.writeString(schemaTypeId)
        parcel.writeString(displayName)
        parcel.writeString(displayPicture)
        parcel.writeSerializable(additionalData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecordViewItem> {
        override fun createFromParcel(parcel: Parcel): RecordViewItem {
            return RecordViewItem(parcel)
        }

        override fun newArray(size: Int): Array<RecordViewItem?> {
            return arrayOfNulls(size)
        }

        fun get(context: Context, paramSaveRecord: ParamSaveRecord): RecordViewItem {
            val recordID = getRecordId(paramSaveRecord.dataMap.asRecord())
            val schemaType = paramSaveRecord.uiSchema.type
            val schemaTypeId = paramSaveRecord.uiSchema.id
            val displayName = buildDisplayName(paramSaveRecord.dataMap.asRecord(), context)

            var displayPicture = getEntityProfilePicture(paramSaveRecord.dataMap.asRecord())
            // The multimedia map is used only when the data map gives no picture; a missing entry
            // or an empty list leaves displayPicture null.
            if (displayPicture == null) {
                val cloudFile = paramSaveRecord.multimediaFileMap[paramSaveRecord.uiSchema.displayImageFieldName] as ArrayList<CloudFile>?
                if (cloudFile != null) {
                    displayPicture = cloudFile.firstOrNull()?.url
                }
            }

            // Keys containing "ViewData" are dropped; everything else is copied into
            // additionalData.
            val excludedData = paramSaveRecord.dataMap.filter {
                !it.key.contains("ViewData")
            }

            val additionalData = hashMapOf<String, Any>()
            // toMap fills the HashMap it is given, so additionalData keeps the declared HashMap
            // type, and it is empty rather than null when nothing is kept.
            excludedData.toMap(additionalData)

            return RecordViewItem(
                recordID,
                schemaType,
                schemaTypeId,
                displayName,
                displayPicture,
                additionalData
            )
        }
    }
}
