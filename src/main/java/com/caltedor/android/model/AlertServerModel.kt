/*
 * Holds an alert read through Gson, with optional image and extra fields.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Only image and additionalFields are nullable in Kotlin. additionalFields values are Any?, so
 * they can hold arbitrary JSON.
 */
data class AlertServerModel(
    @SerializedName("AlertType")
    var alertType: Int,
    @SerializedName("Title")
    var title: String,
    @SerializedName("Name")
    var name: String,
    @SerializedName("Description")
    var description: String,
    @SerializedName("Logo")
    var logo: String,
    @SerializedName("Image")
    var image: String?,
    @SerializedName("AdditionalFields")
    var additionalFields: HashMap<String, Any?>?
)
