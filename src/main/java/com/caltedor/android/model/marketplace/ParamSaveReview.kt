package com.caltedor.android.model.marketplace

import com.google.gson.annotations.SerializedName

/** The review a user submits for a template: star rating, comment and the template's id. */
data class ParamSaveReview(
    @SerializedName("Rating") val rating: Float,
    @SerializedName("Message") val message: String,
    @SerializedName("TemplateId") val templateId: String
)
