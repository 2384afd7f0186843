/*
 * Models one menu entry that Gson fills from JSON keys and that Android can pass between
 * components as a Parcelable. The copy constructor and copyList duplicate entries field by field,
 * while writeToParcel and the Parcel constructor write and read values in one shared order.
 * Because Id is the only primary-constructor property of this data class, equality, hashing and
 * toString depend on Id alone.
 */
package com.caltedor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Two items with the same Id are equal and hash alike even when every other field differs.
 */
data class DynamicFullMenuItem(
    @SerializedName("Id") val Id: String
) : Parcelable {

    @SerializedName("ParentId")
    var parentId: String? = null

    /**
     * No explicit JSON key is given for this field.
     */
    var selected: Boolean = false

    @SerializedName("WebSequenceNo")
    var webSequenceNo: Int = 0

    @SerializedName("Title")
    var title: String? = null

    @SerializedName("Type")
    var type: Int = 0

    @SerializedName("TypeId")
    var typeId: String? = null

    @SerializedName("Mode")
    var mode: Int = 0

    @SerializedName("AppSequenceNo")
    var appSequenceNo: Int = 0

    @SerializedName("IconUrl")
    var iconURL: String? = null

    @SerializedName("AppId")
    var appId: String? = null

    @SerializedName("ClientId")
    var clientId: Long = 0L

    @SerializedName("FilterQuery")
    var filterQuery: String? = null

    @SerializedName("SortQuery")
    var sortQuery: String? = null

    @SerializedName("MenuViewLayout")
    var menuViewTLayout: Int = 0

    var selsaRioEnabled: Int = 0

    /**
     * Child entries of the same type; null means no list was set, which differs from an empty
     * list.
     */
    var subMenuList: ArrayList<DynamicFullMenuItem>? = null

    constructor(item: DynamicFullMenuItem) : this(item.Id) {
        this.title = item.title
        this.type = item.type
        this.typeId = item.typeId
        this.mode = item.mode
        this.appSequenceNo = item.appSequenceNo
        this.iconURL = item.iconURL
        this.filterQuery = item.filterQuery
        this.sortQuery = item.sortQuery
        this.menuViewTLayout = item.menuViewTLayout
        this.selsaRioEnabled = item.selsaRioEnabled
        // The list object itself is shared, so adding or removing children through the copy also
        // changes the original.
        this.subMenuList = item.subMenuList
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; if the Id string is null, a
     * fresh random UUID becomes the Id.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: UUID.randomUUID().toString()) {
        title = parcel.readString()
        type = parcel.readInt()
        typeId = parcel.readString()
        mode = parcel.readInt()
        appSequenceNo = parcel.readInt()
        iconURL = parcel.readString()
        appId = parcel.readString()
        clientId = parcel.readLong()
        filterQuery = parcel.readString()
        sortQuery = parcel.readString()
        menuViewTLayout = parcel.readInt()
        selsaRioEnabled = parcel.readInt()
    }

    /**
     * A field added here must be read at the same position in the Parcel constructor, or every
     * later read lands on the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Id)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeString(typeId)
        parcel.writeInt(mode)
        parcel.writeInt(appSequenceNo)
        parcel.writeString(iconURL)
        parcel.writeString(appId)
        parcel.writeLong(clientId)
        parcel.writeString(filterQuery)
        parcel.writeString(sortQuery)
        parcel.writeInt(menuViewTLayout)
        parcel.writeInt(selsaRioEnabled)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, which this named
     * companion supplies.
     */
    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<DynamicFullMenuItem> {

        /**
         * Null input gives null and an empty list gives an empty ArrayList; the outer list and
         * items are new, but each copied item still shares its subMenuList with the source item.
         */
        fun copyList(original: List<DynamicFullMenuItem>?): ArrayList<DynamicFullMenuItem>? {
            return original?.map { DynamicFullMenuItem(it) }?.toCollection(ArrayList())
        }

        override fun createFromParcel(parcel: Parcel): DynamicFullMenuItem {
            return DynamicFullMenuItem(parcel)
        }

        /**
         * Returns a typed array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<DynamicFullMenuItem?> {
            return arrayOfNulls(size)
        }
    }

}
