package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

import java.util.HashMap

/**
 * The request keys are capitalised (see SerializedName); startRow and totalRows start at 0.
 */
class NotificationSearchParameter {
    @SerializedName("StartRow") var startRow: Int = 0
    @SerializedName("TotalRows") var totalRows: Int = 0
    @SerializedName("Query") var query: String? = null
    @SerializedName("AdditionalInfo") var additionalInfo: HashMap<String, Any?>? = null
}
