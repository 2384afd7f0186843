/*
 * Carries the app identification, type ID and record ID for an audit log page through an Android
 * Parcel. Writes and reads follow one order: identification first, then typeID, then recordID.
 */
package app.details.viewmodel

import android.os.Parcel
import android.os.Parcelable
import app.session.AppDataCache

data class ParamAuditLogPage(val appIdentification: AppDataCache.AppIdentification,
                             val typeID:String,
                             val recordID :String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        appIdentification.writeToParcel(out,flags)
        out.writeString(typeID)
        out.writeString(recordID)
    }
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Kotlin exposes a companion named CREATOR as the static CREATOR field that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<ParamAuditLogPage> {
        override fun createFromParcel(parcel: Parcel): ParamAuditLogPage {
            // Reads in the same order writeToParcel wrote. The !! throws if a string slot holds
            // null.
            return ParamAuditLogPage(AppDataCache.AppIdentification.CREATOR.createFromParcel(parcel),parcel.readString()!!,parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<ParamAuditLogPage?> {
            return arrayOfNulls(size)
        }
    }
}
