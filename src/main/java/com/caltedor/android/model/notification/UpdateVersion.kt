/*
 * Holds Android and iOS version strings under the JSON keys Android and iOS.
 */
package com.caltedor.android.model.notification

import com.google.gson.annotations.SerializedName

class UpdateVersion(@SerializedName("Android") val android: String, @SerializedName("iOS") val ios: String)
