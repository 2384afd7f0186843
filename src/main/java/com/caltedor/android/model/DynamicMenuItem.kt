/*
 * Models a menu entry read from JSON by Gson and passed between Android components as a
 * Parcelable. Copies are made through the copy constructor or copyList, and parcelling relies on
 * writeToParcel and the Parcel constructor handling values in the same order. Id is the only
 * primary-constructor property of this data class, so equals, hashCode and toString look only at
 * it.
 */
package com.caltedor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Items with an equal Id compare equal and collide in sets and maps, whatever their other fields
 * hold.
 */
data class DynamicMenuItem(@SerializedName("Id") val Id: String) : Parcelable {

    @SerializedName("ParentId")
    var parentId: String? = null

    /**
     * This field carries no explicit JSON key.
     */
    var selected: Boolean = false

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
     * Nested entries of the same type; null means no list was assigned, unlike an empty list.
     */
    var subMenuList: ArrayList<DynamicMenuItem>? = null

    constructor(item: DynamicMenuItem) : this(item.Id) {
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
        // Only the reference is copied, so both items point to one list and changes through either
        // one show in both.
        this.subMenuList = item.subMenuList
    }

    /**
     * Values are read in the same order writeToParcel writes them; a null Id string is replaced by
     * a newly generated random UUID.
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
     * Keep this order in step with the Parcel constructor, since a mismatch shifts every following
     * read onto the wrong value.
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
     * Returning zero declares that no file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the creator through a static field named CREATOR, which this named companion
     * provides.
     */
    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<DynamicMenuItem> {

        /**
         * Returns null for null input and an empty ArrayList for an empty list; the items are new,
         * but their subMenuList references are shared with the source items.
         */
        fun copyList(original: List<DynamicMenuItem>?): ArrayList<DynamicMenuItem>? {
            return original?.map { DynamicMenuItem(it) }?.toCollection(ArrayList())
        }

        override fun createFromParcel(parcel: Parcel): DynamicMenuItem {
            return DynamicMenuItem(parcel)
        }

        /**
         * Creates a typed array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<DynamicMenuItem?> {
            return arrayOfNulls(size)
        }
    }

}
