/*
 * Carries a record ID and a biometric ID, mapped to JSON keys by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, because a Parcel holds values by position, not by name.
 */
package com.caltedor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParamsUpdateBiometric (
        @Expose
        @SerializedName("RecordId")
        var recordId: String? = null,

        @Expose
        @SerializedName("BiometricId")
        var biometricId: String? = null
) : Parcelable {
        /**
         * Reads recordId first and then biometricId, the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(recordId)
                parcel.writeString(biometricId)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * The framework finds this factory by the CREATOR name when it rebuilds instances.
         */
        companion object CREATOR : Parcelable.Creator<ParamsUpdateBiometric> {
                override fun createFromParcel(parcel: Parcel): ParamsUpdateBiometric {
                        return ParamsUpdateBiometric(parcel)
                }

                override fun newArray(size: Int): Array<ParamsUpdateBiometric?> {
                        return arrayOfNulls(size)
                }
        }
}
