/*
 * Holds per-app storage settings (Vimeo settings plus a stored value string) and makes them
 * Parcelable so they can pass between Android components; the secondary constructor and
 * writeToParcel must stay in step.
 */
package com.caltedor.android.model.storage

import android.os.Parcel
import android.os.Parcelable
import app.base.toJson
import app.session.AppDataCache
import java.util.UUID

/**
 * appId falls back to a random UUID when there is no current app. storageSettingsValue is the JSON
 * of vimeoSettings, taken once at construction, so later changes to vimeoSettings do not update
 * it.
 */
data class AppStorageSettings(
    var appId: String = AppDataCache.currentApp?.id ?: UUID.randomUUID().toString(),

    var vimeoSettings: VimeoSettings? = null,

    /**
     * hold storage settings value here
     */
    var storageSettingsValue: String? = vimeoSettings.toJson()
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; the !! throws if appId comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(VimeoSettings::class.java.classLoader),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeParcelable(vimeoSettings, flags)
        parcel.writeString(storageSettingsValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AppStorageSettings> {
        override fun createFromParcel(parcel: Parcel): AppStorageSettings {
            return AppStorageSettings(parcel)
        }

        override fun newArray(size: Int): Array<AppStorageSettings?> {
            return arrayOfNulls(size)
        }
    }
}
